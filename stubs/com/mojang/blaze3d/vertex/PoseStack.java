// Stand-in for the game's matrix stack: the mod only names it.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
