// Stand-in for the game: a point in the world; the mod uses only the zero vector.
package net.minecraft.util.math.vector;

public class Vector3d {

	public static final Vector3d field_186680_a = new Vector3d();
}
