/*
 * Marks the NeoForge mod entry class for the id focus_mode; it has no members.
 */
package com.example.neoforge;

import net.neoforged.fml.common.Mod;

@Mod("focus_mode")
public class FocusModeNeoForge {
}
