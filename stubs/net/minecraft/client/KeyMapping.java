// Stand-in for the game's key binding: it counts the presses of its key until a tick consumes them.
package net.minecraft.client;

public class KeyMapping {
	private final String name;
	private final int key;
	private final Category category;
	private int clickCount;

	public KeyMapping(String name, int key, Category category) {
		this.name = name;
		this.key = key;
		this.category = category;
	}

	public String getName() {
		return name;
	}

	public int getKey() {
		return key;
	}

	public Category getCategory() {
		return category;
	}

	public void click() {
		clickCount++;
	}

	public boolean consumeClick() {
		if (clickCount == 0) return false;
		clickCount--;
		return true;
	}

	public enum Category {
		MISC("Miscellaneous");

		public final String label;

		Category(String label) {
			this.label = label;
		}
	}
}
