// Stand-in for the game's frame timing: the mod only names it.
package net.minecraft.client;

public class DeltaTracker {
}
