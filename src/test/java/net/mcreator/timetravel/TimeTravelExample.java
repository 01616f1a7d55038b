/*
 * Runs the mod with no game around it. load builds the mod class and registers the two procedures'
 * GlobalTrigger classes; command feeds gamerule lines to the server's command manager; tick posts
 * a world START, one LivingUpdateEvent per entity, then an END; rule reads an integer rule back.
 * main starts with czas equal to timeReverseMemory, steps a player and a mob each forward tick,
 * then lowers czas at tick 6 and prints every tick so the rewind can be read off the output.
 */
package net.mcreator.timetravel;

import net.mcreator.timetravel.world.CzasGameRule;
import net.mcreator.timetravel.world.TimeReverseMemoryGameRule;
import net.minecraft.command.CommandSource;
import net.minecraft.command.ICommandSource;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.FoodStats;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.GameRules;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

/**
 * Plays the game's part, since no game runs here: loads the mod as Forge does, ticks a player and
 * a mob forward, then into reverse. The tests load and tick the mod through the same methods.
 */
public class TimeTravelExample {

	/** Forge's part at load: construct the @Mod class, register its event bus subscribers. */
	static void load() throws ClassNotFoundException {
		// Must run before any MinecraftServer is created: loading the two rule classes registers
		// their keys, and a server's GameRules hold only keys registered by then.
		new TimeTravelMod();
		MinecraftForge.EVENT_BUS.register(Class.forName("net.mcreator.timetravel.procedures.EntityTickPProcedure$GlobalTrigger"));
		MinecraftForge.EVENT_BUS.register(Class.forName("net.mcreator.timetravel.procedures.WorldTimeVVProcedure$GlobalTrigger"));
	}

	/** Runs a command line as the server console would, in that world. */
	static void command(ServerWorld world, String line) {
		// Level 4 and the given world make the line act on that world's server rules; the returned
		// count is discarded, so a line that does not run goes unnoticed.
		world.func_73046_m().func_195571_aL().func_197059_a(new CommandSource(ICommandSource.field_213139_a_, Vector3d.field_186680_a,
				Vector2f.field_189974_a, world, 4, "Server", new StringTextComponent("Server"), world.func_73046_m(), null), line);
	}

	/** One server tick, in the game's order. */
	static void tick(ServerWorld world, LivingEntity... entities) {
		// Entity updates sit between START and END, so within one tick they see czas as it stood
		// before that tick's END.
		MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.START, world));
		for (LivingEntity entity : entities)
			MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(entity));
		MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world));
	}

	/**
	 * Worlds of one server read the same GameRules here, so any of its worlds gives the same
	 * value.
	 */
	static int rule(ServerWorld world, GameRules.RuleKey<GameRules.IntegerValue> rule) {
		return world.func_72912_H().func_82574_x().func_223592_c(rule);
	}

	public static void main(String[] args) throws Exception {
		load();
		ServerWorld world = new MinecraftServer().func_241755_D_();
		ServerPlayerEntity player = new ServerPlayerEntity(world);
		LivingEntity mob = new LivingEntity(world);
		player.func_70634_a(10, 64, 10);
		mob.func_70634_a(20, 64, 20);
		world.func_241114_a_(6000);
		// With czas equal to timeReverseMemory the forward check below passes from tick 1.
		command(world, "gamerule timeReverseMemory 6");
		command(world, "gamerule czas 6");
		for (int tick = 1; tick <= 12; tick++) {
			// Before tick 6 the state is printed and czas drops to 1, below timeReverseMemory 6,
			// so the forward moves stop; if czas rises by one per tick, as the tests expect, it
			// reads 6 again after tick 10 and moves resume for ticks 10 to 12.
			if (tick == 6) {
				System.out.println("where they stand now; then, to rewind:");
				print("player", player);
				print("mob", mob);
				System.out.println("> gamerule czas 1");
				command(world, "gamerule czas 1");
			}
			tick(world, player, mob);
			System.out.printf("tick %2d  day time %d  czas %d  timeReverseMemory %d%n", tick, world.func_72912_H().func_76073_f(),
					rule(world, CzasGameRule.gamerule), rule(world, TimeReverseMemoryGameRule.gamerule));
			print("player", player);
			print("mob", mob);
			if (rule(world, CzasGameRule.gamerule) >= rule(world, TimeReverseMemoryGameRule.gamerule)) {
				// time runs forward: the player walks and gets hungry and hurt, the mob wanders
				player.func_70634_a(player.func_226277_ct_() + 1, 64, player.func_226281_cx_());
				player.func_70606_j(player.func_110143_aJ() - 2);
				player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() - 1);
				// Saturation is written by reflection because FoodStats offers no setter for it.
				ObfuscationReflectionHelper.setPrivateValue(FoodStats.class, player.func_71024_bL(), player.func_71024_bL().func_75115_e() - 1, "field_75125_b");
				mob.func_70634_a(mob.func_226277_ct_(), 64, mob.func_226281_cx_() - 0.5);
			}
		}
	}

	/**
	 * Food and saturation print only for players, since only PlayerEntity carries FoodStats.
	 */
	private static void print(String name, LivingEntity entity) {
		System.out.printf("  %-6s at (%.1f, %.1f, %.1f)  health %.1f", name, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
				entity.func_110143_aJ());
		if (entity instanceof PlayerEntity)
			System.out.printf("  food %d  saturation %.1f", ((PlayerEntity) entity).func_71024_bL().func_75116_a(),
					((PlayerEntity) entity).func_71024_bL().func_75115_e());
		System.out.println();
	}
}
