// Stand-in for the game's text component: its text, siblings appended, and its style.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;

/**
 * append merges the text and drops the sibling's style, unlike the game, which keeps siblings
 * styled apart.
 */
public class Component {
	private final String text;
	private final Style style;

	private Component(String text, Style style) {
		this.text = text;
		this.style = style;
	}

	public static Component literal(String text) {
		return new Component(text, Style.EMPTY);
	}

	public Component withStyle(ChatFormatting... formats) {
		Style next = style;
		for (ChatFormatting format : formats) next = next.with(format.name());
		return new Component(text, next);
	}

	public Component withStyle(UnaryOperator<Style> change) {
		return new Component(text, change.apply(style));
	}

	public Component append(Component sibling) {
		return new Component(text + sibling.text, style);
	}

	public String getString() {
		return text;
	}

	public Style getStyle() {
		return style;
	}
}
