// Stand-in for the game: a world's day time, and the game rules of its server.
package net.minecraft.world.storage;

import net.minecraft.world.GameRules;

public class IWorldInfo {

	private final GameRules rules;
	private long dayTime;

	public IWorldInfo(GameRules rules) {
		this.rules = rules;
	}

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
