// Stand-in for the game: a rotation; the mod uses only the zero one.
package net.minecraft.util.math.vector;

public class Vector2f {

	public static final Vector2f field_189974_a = new Vector2f();
}
