// Stand-in for the game's render target: what the current frame drew, a line a draw, also printed.
package com.mojang.blaze3d.pipeline;

import java.util.ArrayList;
import java.util.List;

public class RenderTarget {
	private final List<String> lines = new ArrayList<>();

	public void clear() {
		lines.clear();
	}

	public void draw(String line) {
		lines.add(line);
		System.out.println(line);
	}

	public List<String> lines() {
		return lines;
	}
}
