// Stand-in for the game's screen: it keeps its widgets, draws them, and closes on Escape.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

/**
 * Keeps the widgets a screen adds and draws only those; unlike the game's Screen, a scroll here
 * reaches no widget and always returns false.
 */
public class Screen {
	protected final Component title;
	protected final Font font = Minecraft.getInstance().font;
	public int width;
	public int height;
	private final List<AbstractWidget> widgets = new ArrayList<>();

	protected Screen(Component title) {
		this.title = title;
	}

	public final void init(int width, int height) {
		this.width = width;
		this.height = height;
		init();
	}

	protected void init() {
	}

	protected void rebuildWidgets() {
		clearWidgets();
		init();
	}

	protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
		widgets.add(widget);
		return widget;
	}

	protected void clearWidgets() {
		widgets.clear();
	}

	public List<AbstractWidget> children() {
		return widgets;
	}

	public void render(GuiGraphics graphics, int mouseX, int mouseY, float delta) {
		for (AbstractWidget widget : widgets) widget.render(graphics);
	}

	public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
		return false;
	}

	public void onClose() {
		Minecraft.getInstance().setScreen(null);
	}
}
