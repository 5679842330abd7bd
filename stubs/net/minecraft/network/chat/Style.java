// Stand-in for the game's text style: the formatting names, colour and boldness a string is drawn with.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public class Style {
	public static final Style EMPTY = new Style(List.of());
	private final List<String> parts;

	private Style(List<String> parts) {
		this.parts = parts;
	}

	Style with(String part) {
		List<String> next = new ArrayList<>(parts);
		next.add(part);
		return new Style(next);
	}

	public Style withColor(int rgb) {
		return with(String.format("#%06X", rgb));
	}

	public Style withBold(Boolean bold) {
		return bold ? with("bold") : this;
	}

	// As a drawn string shows it: " [RED]", or nothing for no formatting.
	@Override
	public String toString() {
		return parts.isEmpty() ? "" : " " + parts;
	}
}
