// Stand-in for the game's options: camera type, FOV and the key bindings.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class Options {
	public final KeyMapping keyTogglePerspective = new KeyMapping("key.togglePerspective", 294, KeyMapping.Category.MISC);
	/**
	 * One binding here; the game's keyMappings is an array of every binding.
	 */
	public final List<KeyMapping> keyMappings = new ArrayList<>(List.of(keyTogglePerspective));
	private final OptionInstance<Integer> fov = new OptionInstance<>(70);
	private CameraType cameraType = CameraType.FIRST_PERSON;

	public OptionInstance<Integer> fov() {
		return fov;
	}

	public CameraType getCameraType() {
		return cameraType;
	}

	public void setCameraType(CameraType cameraType) {
		this.cameraType = cameraType;
	}
}
