// Stand-in for the game's item: the mod only names it.
package net.minecraft.world.item;

public class Item {
}
