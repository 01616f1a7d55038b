// Stand-in for the game: a player's food level and saturation. Saturation is held in the private
// field field_75125_b, which has no setter.
package net.minecraft.util;

public class FoodStats {

	private int foodLevel = 20;
	private float field_75125_b = 5.0F;

	public int func_75116_a() {
		return foodLevel;
	}

	public void func_75114_a(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public float func_75115_e() {
		return field_75125_b;
	}
}
