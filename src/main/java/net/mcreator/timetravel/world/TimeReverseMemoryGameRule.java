package net.mcreator.timetravel.world;

import net.minecraft.world.GameRules;

/**
 * How far back time can run: the last recorded slot of each entity's ring, and the value that
 * CzasGameRule climbs to while the world runs in reverse.
 */
public class TimeReverseMemoryGameRule {

	/**
	 * With value m, each entity records into slots 0 to m, which is m+1 slots in all.
	 */
	public static final GameRules.RuleKey<GameRules.IntegerValue> gamerule = GameRules.func_234903_a_("timeReverseMemory", GameRules.Category.MISC,
			GameRules.IntegerValue.func_223559_b(0));
}
