package net.mcreator.timetravel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.mcreator.timetravel.world.CzasGameRule;
import net.mcreator.timetravel.world.TimeReverseMemoryGameRule;
import net.minecraftforge.fml.common.Mod;

@Mod("time_travel")
public class TimeTravelMod {

	/**
	 * The procedures' missing-dependency warnings go here; the tests capture them with an appender
	 * on it.
	 */
	public static final Logger LOGGER = LogManager.getLogger(TimeTravelMod.class);

	/**
	 * Forge constructs the mod at load, before any world is made. Loading each game rule class
	 * registers its rule, so every world made afterwards holds both.
	 */
	public TimeTravelMod() {
		new CzasGameRule();
		new TimeReverseMemoryGameRule();
	}
}
