// Stand-in for the game: a world's game rules and day time.
package net.minecraft.world.storage;

import net.minecraft.world.GameRules;

public class IWorldInfo {

	private final GameRules rules = new GameRules();
	private long dayTime;

	public GameRules func_82574_x() {
		return rules;
	}

	public long func_76073_f() {
		return dayTime;
	}

	/** The stand-in's own: how ServerWorld sets the day time. */
	public void setDayTime(long dayTime) {
		this.dayTime = dayTime;
	}
}
