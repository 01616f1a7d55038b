/*
 * Drives the reverse phase once per world tick. While TimeReverseMemoryGameRule is above
 * CzasGameRule, the overworld raises CzasGameRule by one with a gamerule command. After that, each
 * server world for which the condition still holds calls func_241114_a_ with the func_76073_f
 * value minus one. EntityTickPProcedure reads the rising CzasGameRule to step entities back
 * through their recorded slots, and once it equals TimeReverseMemoryGameRule both steps stop.
 */
package net.mcreator.timetravel.procedures;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.timetravel.TimeTravelMod;
import net.mcreator.timetravel.world.CzasGameRule;
import net.mcreator.timetravel.world.TimeReverseMemoryGameRule;
import net.minecraft.command.CommandSource;
import net.minecraft.command.ICommandSource;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class WorldTimeVVProcedure {

	@Mod.EventBusSubscriber
	private static class GlobalTrigger {

		@SubscribeEvent
		public static void onWorldTick(TickEvent.WorldTickEvent event) {
			// Only the END phase is handled, so each world runs the procedure once per tick.
			if (event.phase == TickEvent.Phase.END) {
				World world = event.world;
				Map<String, Object> dependencies = new HashMap<>();

				dependencies.put("world", world);
				dependencies.put("event", event);
				executeProcedure(dependencies);
			}
		}
	}

	/**
	 * Returns without work when world is missing or null, and logs only when the key is absent.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				TimeTravelMod.LOGGER.warn("Failed to load dependency world for procedure WorldTimeVV!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// The gamerule is raised through a server command because the mod has no direct
		// setter for it. Once CzasGameRule reaches the TimeReverseMemoryGameRule value, the
		// reverse condition fails and both steps stop.
		if (world.func_72912_H().func_82574_x().func_223592_c(TimeReverseMemoryGameRule.gamerule) > world.func_72912_H().func_82574_x().func_223592_c(CzasGameRule.gamerule)) {
			if (world instanceof ServerWorld) {
				// The command source carries permission level 4, so the gamerule command is
				// allowed.
				// Only the overworld raises the rule, which all worlds share.
				if (((World) world).func_73046_m() != null && ((World) world).func_73046_m().func_241755_D_() == world)
					((World) world).func_73046_m().func_195571_aL().func_197059_a(
							new CommandSource(ICommandSource.field_213139_a_, Vector3d.field_186680_a, Vector2f.field_189974_a, ((ServerWorld) world).func_201672_e(), 4, "", new StringTextComponent(""),
									((World) world).func_73046_m(), null).func_197031_a(),
							String.format("gamerule %s %d", CzasGameRule.gamerule.toString(), world.func_72912_H().func_82574_x().func_223592_c(CzasGameRule.gamerule) + 1));
			}
		}
		// The rule is read again after the command. On the tick where the command lifts
		// CzasGameRule to TimeReverseMemoryGameRule, for example from 99 to 100, the overworld
		// skips this step.
		if (world.func_72912_H().func_82574_x().func_223592_c(TimeReverseMemoryGameRule.gamerule) > world.func_72912_H().func_82574_x().func_223592_c(CzasGameRule.gamerule)) {
			if (world instanceof ServerWorld) {
				((ServerWorld) world).func_241114_a_((int) (world.func_72912_H().func_76073_f() - 1));
			}
		}
	}
}
