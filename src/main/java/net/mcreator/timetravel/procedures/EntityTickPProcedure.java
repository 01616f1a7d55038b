/*
 * Records and replays a per-entity history of position, health, food and saturation, driven by two
 * integer game rules. Each living-entity tick passes the entity and its world in a map to
 * executeProcedure. While TimeReverseMemoryGameRule is at most CzasGameRule, the current state is
 * written to the entity's persistent data under keys suffixed with the counter czasmoba, which
 * then advances and wraps within 0 to TimeReverseMemoryGameRule. While CzasGameRule is lower, the
 * counter stays frozen and the entity is put back to the slot counter minus CzasGameRule, so each
 * rise of CzasGameRule steps one slot further back.
 */
package net.mcreator.timetravel.procedures;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.mcreator.timetravel.TimeTravelMod;
import net.mcreator.timetravel.world.CzasGameRule;
import net.mcreator.timetravel.world.TimeReverseMemoryGameRule;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.FoodStats;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

public class EntityTickPProcedure {

	/**
	 * The annotation registers this nested class on the Forge event bus; its handler is static, so
	 * no instance is created.
	 */
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {

		@SubscribeEvent
		public static void onEntityTick(LivingEvent.LivingUpdateEvent event) {
			// The map also carries the coordinates and the event, but executeProcedure reads only
			// world and entity.
			Entity entity = event.getEntityLiving();
			World world = entity.field_70170_p;
			double x = entity.func_226277_ct_();
			double y = entity.func_226278_cu_();
			double z = entity.func_226281_cx_();
			Map<String, Object> dependencies = new HashMap<>();

			dependencies.put("x", x);
			dependencies.put("y", y);
			dependencies.put("z", z);
			dependencies.put("world", world);
			dependencies.put("entity", entity);
			dependencies.put("event", event);
			executeProcedure(dependencies);
		}
	}

	/**
	 * Returns without work when world or entity is missing or null; a warning is logged only when
	 * the key is absent, not when it maps to null. Both branches read the two game rules afresh,
	 * and the counter update at the end runs after either branch.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				TimeTravelMod.LOGGER.warn("Failed to load dependency world for procedure EntityTickP!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				TimeTravelMod.LOGGER.warn("Failed to load dependency entity for procedure EntityTickP!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// Recording branch, taken when TimeReverseMemoryGameRule <= CzasGameRule. Each value goes
		// under a key such as "X po czasie 7", whose suffix is czasmoba formatted with ##.##; the
		// counter holds whole numbers, so it formats without decimals, and playback builds its
		// keys the same way.
		if (world.func_72912_H().func_82574_x().func_223592_c(TimeReverseMemoryGameRule.gamerule) <= world.func_72912_H().func_82574_x().func_223592_c(CzasGameRule.gamerule)) {
			entity.getPersistentData().func_74780_a(("X po czasie " + (new DecimalFormat("##.##"))
					.format((entity.getPersistentData().func_74769_h("czasmoba")))), entity.func_226277_ct_());
			entity.getPersistentData().func_74780_a(("Y po czasie " + (new DecimalFormat("##.##"))
					.format((entity.getPersistentData().func_74769_h("czasmoba")))), entity.func_226278_cu_());
			entity.getPersistentData().func_74780_a(("Z po czasie " + (new DecimalFormat("##.##"))
					.format((entity.getPersistentData().func_74769_h("czasmoba")))), entity.func_226281_cx_());
			// Non-living entities store -1 for health; playback applies health only to living
			// entities.
			entity.getPersistentData().func_74780_a(("HP po czasie " + (new DecimalFormat("##.##"))
					.format((entity.getPersistentData().func_74769_h("czasmoba")))),
					(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_110143_aJ() : (-1));
			// Entities that are not players store 0 for food and saturation; playback casts food
			// back to int.
			entity.getPersistentData().func_74780_a(("Food po czasie " + (new DecimalFormat("##.##"))
					.format((entity.getPersistentData().func_74769_h("czasmoba")))),
					(entity instanceof PlayerEntity) ? ((PlayerEntity) entity).func_71024_bL().func_75116_a() : 0);
			entity.getPersistentData().func_74780_a(("Sat po czasie " + (new DecimalFormat("##.##"))
					.format((entity.getPersistentData().func_74769_h("czasmoba")))),
					(entity instanceof PlayerEntity) ? ((PlayerEntity) entity).func_71024_bL().func_75115_e() : 0);
			// Gravity is switched back on where playback set the "yesno" flag, and the flag cleared,
			// undoing what playback set.
			if (entity.getPersistentData().func_74767_n("yesno"))
				entity.func_189654_d(false);
			entity.getPersistentData().func_74757_a("yesno", false);
		} else {
			// The slot read back is the counter minus the CzasGameRule value. When that is
			// non-negative it indexes a slot recorded earlier in the current cycle.
			// Below 0 it wraps to the end of the ring.
			double ringSize = 1 + world.func_72912_H().func_82574_x().func_223592_c(TimeReverseMemoryGameRule.gamerule);
			// Unwrapped case, slot = czasmoba - CzasGameRule >= 0. Example: with the counter
			// frozen at 40, CzasGameRule 10 gives slot 30 and CzasGameRule 40 gives slot 0.
			if (0 <= (entity.getPersistentData().func_74769_h("czasmoba")
					- world.func_72912_H().func_82574_x().func_223592_c(CzasGameRule.gamerule))) {
				// A slot whose X, Y and Z all read 0, which includes keys never written, counts as
				// empty, so nothing is restored this tick; an entity recorded at exactly 0, 0, 0
				// is skipped the same way.
				if ((entity.getPersistentData()
						.func_74769_h("Z po czasie "
								+ (new DecimalFormat("##.##")).format((entity.getPersistentData().func_74769_h("czasmoba")
										- world.func_72912_H().func_82574_x().func_223592_c(CzasGameRule.gamerule)))) != 0
						|| entity.getPersistentData().func_74769_h(
								"Y po czasie " + (new DecimalFormat("##.##")).format((entity.getPersistentData().func_74769_h("czasmoba")
										- world.func_72912_H().func_82574_x().func_223592_c(CzasGameRule.gamerule)))) != 0
						|| 0 != entity.getPersistentData()
						.func_74769_h("X po czasie " + (new DecimalFormat("##.##")).format((entity.getPersistentData().func_74769_h("czasmoba")
								- world.func_72912_H().func_82574_x().func_223592_c(CzasGameRule.gamerule)))))) {
					// Position is applied first, then health, food and saturation, all read from
					// the same slot.
					entity.func_70634_a(
							entity.getPersistentData().func_74769_h("X po czasie " + (new DecimalFormat("##.##"))
									.format((entity.getPersistentData().func_74769_h("czasmoba")
											- world.func_72912_H().func_82574_x().func_223592_c(CzasGameRule.gamerule)))),
							entity.getPersistentData().func_74769_h("Y po czasie " + (new DecimalFormat("##.##"))
									.format((entity.getPersistentData().func_74769_h("czasmoba")
											- world.func_72912_H().func_82574_x().func_223592_c(CzasGameRule.gamerule)))),
							entity.getPersistentData().func_74769_h("Z po czasie " + (new DecimalFormat("##.##"))
									.format((entity.getPersistentData().func_74769_h("czasmoba")
											- world.func_72912_H().func_82574_x().func_223592_c(CzasGameRule.gamerule)))));
					// Server-side players also get the same coordinates through their connection
					// object, together with the entity's two current rotation fields and an empty
					// flag set.
					if (entity instanceof ServerPlayerEntity) {
						((ServerPlayerEntity) entity).field_71135_a.func_175089_a(
								entity.getPersistentData().func_74769_h("X po czasie " + (new DecimalFormat("##.##"))
										.format((entity.getPersistentData().func_74769_h("czasmoba")
												- world.func_72912_H().func_82574_x().func_223592_c(CzasGameRule.gamerule)))),
								entity.getPersistentData().func_74769_h("Y po czasie " + (new DecimalFormat("##.##"))
										.format((entity.getPersistentData().func_74769_h("czasmoba")
												- world.func_72912_H().func_82574_x().func_223592_c(CzasGameRule.gamerule)))),
								entity.getPersistentData().func_74769_h("Z po czasie " + (new DecimalFormat("##.##"))
										.format((entity.getPersistentData().func_74769_h("czasmoba")
												- world.func_72912_H().func_82574_x().func_223592_c(CzasGameRule.gamerule)))),
								entity.field_70177_z, entity.field_70125_A, Collections.emptySet());
					}
					if (entity instanceof LivingEntity) {
						((LivingEntity) entity).func_70606_j((float) (entity.getPersistentData().func_74769_h("HP po czasie " + (new DecimalFormat("##.##"))
								.format((entity.getPersistentData().func_74769_h("czasmoba")
										- world.func_72912_H().func_82574_x().func_223592_c(CzasGameRule.gamerule))))));
					}
					// The stored food is a double and is cast to int before it is applied.
					if (entity instanceof PlayerEntity) {
						
						((PlayerEntity) entity).func_71024_bL().func_75114_a((int)entity.getPersistentData().func_74769_h("Food po czasie " + (new DecimalFormat("##.##"))
								.format((entity.getPersistentData().func_74769_h("czasmoba")
										- world.func_72912_H().func_82574_x().func_223592_c(CzasGameRule.gamerule)))));

					}
					if (entity instanceof PlayerEntity) {
						// Saturation is written by reflection into the private float field named
						// field_75125_b of the player's food stats, after the stored double is
						// narrowed to float.
						ObfuscationReflectionHelper.setPrivateValue(FoodStats.class, ((PlayerEntity) entity).func_71024_bL(),
										(float) entity.getPersistentData().func_74769_h(
												"Sat po czasie " + (new DecimalFormat("##.##"))
														.format((entity.getPersistentData().func_74769_h("czasmoba")
																- world.func_72912_H().func_82574_x().func_223592_c(CzasGameRule.gamerule)))),
										"field_75125_b");

					}

				}
			} else if (0 != entity.getPersistentData().func_74769_h(
					"X po czasie " + (new DecimalFormat("##.##")).format((ringSize + entity.getPersistentData().func_74769_h("czasmoba")
							- world.func_72912_H().func_82574_x().func_223592_c(CzasGameRule.gamerule)))) || 0 != entity.getPersistentData()
					.func_74769_h("Y po czasie " + (new DecimalFormat("##.##")).format((ringSize + entity.getPersistentData().func_74769_h("czasmoba")
							- world.func_72912_H().func_82574_x().func_223592_c(CzasGameRule.gamerule))))
					|| 0 != entity.getPersistentData().func_74769_h(
					"Z po czasie " + (new DecimalFormat("##.##")).format((ringSize + entity.getPersistentData().func_74769_h("czasmoba")
							- world.func_72912_H().func_82574_x().func_223592_c(CzasGameRule.gamerule))))) {
				// Wrapped case, slot = ringSize + czasmoba - CzasGameRule. Example:
				// TimeReverseMemoryGameRule 100 gives ringSize 101; counter 40 with CzasGameRule
				// 41 gives 101 + 40 - 41 = 100, the last slot, and CzasGameRule 42 gives 99. The
				// restore steps below mirror the unwrapped case.
				entity.func_70634_a(
						entity.getPersistentData().func_74769_h("X po czasie " + (new DecimalFormat("##.##"))
								.format((ringSize + entity.getPersistentData().func_74769_h("czasmoba")
										- world.func_72912_H().func_82574_x().func_223592_c(CzasGameRule.gamerule)))),
						entity.getPersistentData().func_74769_h("Y po czasie " + (new DecimalFormat("##.##"))
								.format((ringSize + entity.getPersistentData().func_74769_h("czasmoba")
										- world.func_72912_H().func_82574_x().func_223592_c(CzasGameRule.gamerule)))),
						entity.getPersistentData().func_74769_h("Z po czasie " + (new DecimalFormat("##.##"))
								.format((ringSize + entity.getPersistentData().func_74769_h("czasmoba")
										- world.func_72912_H().func_82574_x().func_223592_c(CzasGameRule.gamerule)))));
				if (entity instanceof ServerPlayerEntity) {
					((ServerPlayerEntity) entity).field_71135_a.func_175089_a(
							entity.getPersistentData().func_74769_h("X po czasie " + (new DecimalFormat("##.##"))
									.format((ringSize + entity.getPersistentData().func_74769_h("czasmoba")
											- world.func_72912_H().func_82574_x().func_223592_c(CzasGameRule.gamerule)))),
							entity.getPersistentData().func_74769_h("Y po czasie " + (new DecimalFormat("##.##"))
									.format((ringSize + entity.getPersistentData().func_74769_h("czasmoba")
											- world.func_72912_H().func_82574_x().func_223592_c(CzasGameRule.gamerule)))),
							entity.getPersistentData().func_74769_h("Z po czasie " + (new DecimalFormat("##.##"))
									.format((ringSize + entity.getPersistentData().func_74769_h("czasmoba")
											- world.func_72912_H().func_82574_x().func_223592_c(CzasGameRule.gamerule)))),
							entity.field_70177_z, entity.field_70125_A, Collections.emptySet());
				}
				if (entity instanceof LivingEntity) {
					((LivingEntity) entity).func_70606_j((float) (entity.getPersistentData().func_74769_h("HP po czasie " + (new DecimalFormat("##.##"))
							.format((ringSize + entity.getPersistentData().func_74769_h("czasmoba")
									- world.func_72912_H().func_82574_x().func_223592_c(CzasGameRule.gamerule))))));
				}
				if (entity instanceof PlayerEntity) {
					((PlayerEntity) entity).func_71024_bL().func_75114_a((int)(entity.getPersistentData().func_74769_h("Food po czasie " + (new DecimalFormat("##.##"))
							.format((ringSize + entity.getPersistentData().func_74769_h("czasmoba")
									- world.func_72912_H().func_82574_x().func_223592_c(CzasGameRule.gamerule))))));

				}
				if (entity instanceof PlayerEntity) {
					ObfuscationReflectionHelper
							.setPrivateValue(FoodStats.class,
									((PlayerEntity) entity).func_71024_bL(), (float) entity.getPersistentData()
											.func_74769_h("Sat po czasie " + (new DecimalFormat("##.##")).format((ringSize + entity.getPersistentData().func_74769_h("czasmoba")
													- world.func_72912_H().func_82574_x().func_223592_c(CzasGameRule.gamerule)))),
									"field_75125_b");

				}
			}
			// This runs on every playback tick, whether or not a slot was restored: field_70143_R
			// is zeroed, gravity is switched off and yesno is set, so the first recording tick
			// afterwards turns gravity back on.
			entity.field_70143_R = 0;
			entity.func_189654_d(true);
			entity.getPersistentData().func_74757_a("yesno", true);
		}
		if (world.func_72912_H().func_82574_x().func_223592_c(TimeReverseMemoryGameRule.gamerule) <= world.func_72912_H().func_82574_x().func_223592_c(CzasGameRule.gamerule)) {
			// Only the recording branch advances the counter. During playback it stays fixed, so
			// the slot moves back only as CzasGameRule rises.
			entity.getPersistentData().func_74780_a("czasmoba", (1 + entity.getPersistentData().func_74769_h("czasmoba")));

		}
		// The counter goes back to 0 once it passes the TimeReverseMemoryGameRule value, so
		// recorded slots are reused in a ring.
		if (world.func_72912_H().func_82574_x().func_223592_c(TimeReverseMemoryGameRule.gamerule) < entity.getPersistentData().func_74769_h("czasmoba")) {
			// Example: with TimeReverseMemoryGameRule 100, a counter that reaches 101 is set to 0,
			// so slots 0 to 100 are written in turn. This check also runs during playback, so a
			// frozen counter above a lowered rule is reset too.
			entity.getPersistentData().func_74780_a("czasmoba", 0);

		}
	}
}
