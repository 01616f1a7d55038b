// Stand-in for the game: an entity with health.
package net.minecraft.entity;

import net.minecraft.world.World;

public class LivingEntity extends Entity {

	private float health = 20.0F;

	public LivingEntity(World world) {
		super(world);
	}

	public float func_110143_aJ() {
		return health;
	}

	/**
	 * Stored as given; the game clamps it between 0 and the maximum health.
	 */
	public void func_70606_j(float health) {
		this.health = health;
	}
}
