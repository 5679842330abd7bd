// Stand-in for the game's render submission collector: the mod only names it.
package net.minecraft.client.renderer;

public class SubmitNodeCollector {
}
