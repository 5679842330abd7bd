// Stand-in for the game's text formatting codes that the mod uses.
package net.minecraft;

public enum ChatFormatting {
	GREEN, RED, GOLD, YELLOW, GRAY, WHITE, BOLD
}
