package net.mcreator.timetravel.world;

import net.minecraft.world.GameRules;

/**
 * The reverse-playback clock: while it is below TimeReverseMemoryGameRule the world runs in
 * reverse, and WorldTimeVVProcedure raises it by one each tick.
 */
public class CzasGameRule {

	/**
	 * Default 0, equal to the memory's default, so a new world runs forward.
	 */
	public static final GameRules.RuleKey<GameRules.IntegerValue> gamerule = GameRules.func_234903_a_("czas", GameRules.Category.MISC,
			GameRules.IntegerValue.func_223559_b(0));
}
