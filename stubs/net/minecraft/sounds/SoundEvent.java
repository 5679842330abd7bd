// Stand-in for the game's sound event, named by its id.
package net.minecraft.sounds;

public record SoundEvent(String location) {
}
