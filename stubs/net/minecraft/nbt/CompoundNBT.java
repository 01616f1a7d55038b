// Stand-in for the game: a map of named numbers; a boolean is kept as the byte 1 or 0.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundNBT {

	private final Map<String, Number> tags = new HashMap<>();

	public void func_74780_a(String key, double value) {
		tags.put(key, value);
	}

	/** The number under key, or 0 where none was put. */
	public double func_74769_h(String key) {
		return tags.getOrDefault(key, 0).doubleValue();
	}

	public void func_74757_a(String key, boolean value) {
		tags.put(key, (byte) (value ? 1 : 0));
	}

	public boolean func_74767_n(String key) {
		return func_74769_h(key) != 0;
	}
}
