/*
 * Checks the two procedures through the event bus: each test builds its own server with world(),
 * sets a state with state(), ticks through TimeTravelExample.tick, then reads rules, the entity's
 * fields, the positions sent to the client and its records via slot(). The tests expect records in
 * a ring of timeReverseMemory + 1 slots advanced by the counter under czasmoba, written while czas
 * is at least timeReverseMemory and played back newest first while it is below.
 */
package net.mcreator.timetravel;

import static net.mcreator.timetravel.TimeTravelExample.command;
import static net.mcreator.timetravel.TimeTravelExample.rule;
import static net.mcreator.timetravel.TimeTravelExample.tick;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.WriterAppender;
import org.apache.logging.log4j.core.layout.PatternLayout;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import net.mcreator.timetravel.procedures.EntityTickPProcedure;
import net.mcreator.timetravel.procedures.WorldTimeVVProcedure;
import net.mcreator.timetravel.world.CzasGameRule;
import net.mcreator.timetravel.world.TimeReverseMemoryGameRule;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.FoodStats;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

/** Loads the mod and ticks it as the game does, through TimeTravelExample. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class TimeTravelModTest {

	@BeforeAll
	static void load() throws ClassNotFoundException {
		TimeTravelExample.load();
	}

	/**
	 * A fresh server per call, so no test sees another's rule values or overworld.
	 */
	private static ServerWorld world(int timeReverseMemory, int czas) {
		ServerWorld world = new MinecraftServer().func_241755_D_();
		command(world, "gamerule timeReverseMemory " + timeReverseMemory);
		command(world, "gamerule czas " + czas);
		return world;
	}

	/** The positions sent to the player's client, newest last. */
	private final List<double[]> sent = new ArrayList<>();

	/** A player whose connection keeps what it is sent, without moving the player itself. */
	private ServerPlayerEntity player(ServerWorld world) {
		ServerPlayerEntity player = new ServerPlayerEntity(world);
		// The override keeps the position without moving the player, so a player found at the
		// recorded place after a rewind tick was set there directly, not only through this
		// connection.
		player.field_71135_a = new ServerPlayNetHandler(player) {
			@Override
			public void func_175089_a(double x, double y, double z, float yaw, float pitch, Set<?> flags) {
				sent.add(new double[] {x, y, z});
			}
		};
		return player;
	}

	/** Puts the player in a state to record: a position, health, food and saturation. */
	private static void state(ServerPlayerEntity player, double x, double y, double z, float health) {
		// One number fixes all four: food is health minus one, truncated, and saturation a quarter
		// of health, so health 15 gives food 14 and saturation 3.75, as the first slot check
		// expects.
		player.func_70634_a(x, y, z);
		player.func_70606_j(health);
		player.func_71024_bL().func_75114_a((int) health - 1);
		ObfuscationReflectionHelper.setPrivateValue(FoodStats.class, player.func_71024_bL(), health / 4, "field_75125_b");
	}

	private static void assertState(ServerPlayerEntity player, double x, double y, double z, float health) {
		assertArrayEquals(new double[] {x, y, z}, new double[] {player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_()});
		assertEquals(health, player.func_110143_aJ());
		assertEquals((int) health - 1, player.func_71024_bL().func_75116_a());
		assertEquals(health / 4, player.func_71024_bL().func_75115_e());
	}

	// Runs first: a world made right after the mod loads must already hold both rules.
	@Test
	@Order(1)
	void theModsStartRegistersBothRulesAtZeroAndGameruleSetsThem() {
		ServerWorld world = new MinecraftServer().func_241755_D_();
		assertEquals(0, rule(world, CzasGameRule.gamerule));
		assertEquals(0, rule(world, TimeReverseMemoryGameRule.gamerule));
		command(world, "gamerule czas 3");
		command(world, "gamerule timeReverseMemory 7");
		assertEquals(3, rule(world, CzasGameRule.gamerule));
		assertEquals(7, rule(world, TimeReverseMemoryGameRule.gamerule));
	}

	@Test
	void recordingStoresEachTickUnderTheCounterWhichWrapsPastTheMemory() {
		// Memory 1 gives slots 0 and 1: the first tick writes slot 0 and moves the counter to 1,
		// the second writes slot 1 and wraps it to 0, the third overwrites slot 0.
		ServerWorld world = world(1, 1);
		ServerPlayerEntity player = new ServerPlayerEntity(world);
		LivingEntity mob = new LivingEntity(world);
		state(player, 1, 2, 3, 15);
		mob.func_70634_a(4, 5, 6);
		mob.func_70606_j(8);
		tick(world, player, mob);
		assertArrayEquals(new double[] {1, 2, 3, 15, 14, 3.75}, slot(player, 0));
		assertArrayEquals(new double[] {4, 5, 6, 8, 0, 0}, slot(mob, 0), "a non-player records no food and no saturation");
		assertEquals(1, player.getPersistentData().func_74769_h("czasmoba"));
		state(player, 7, 8, 9, 10);
		tick(world, player, mob);
		assertArrayEquals(new double[] {7, 8, 9, 10, 9, 2.5}, slot(player, 1));
		assertEquals(0, player.getPersistentData().func_74769_h("czasmoba"), "the counter goes back to 0 once it passes timeReverseMemory");
		state(player, 10, 11, 12, 4);
		tick(world, player, mob);
		assertArrayEquals(new double[] {10, 11, 12, 4, 3, 1}, slot(player, 0));
	}

	@Test
	void rewindRestoresTheRecordsNewestFirstThroughThePlayersConnectionTooThenRecordingResumes() {
		// Three recording ticks fill slots 0 to 2 and leave the counter at 3; after czas drops to
		// 1, three rewind ticks bring back i = 3, 2, 1 while czas climbs to 4, so the next tick
		// records into slot 3, health 7 giving food 6 and saturation 1.75.
		ServerWorld world = world(4, 4);
		ServerPlayerEntity player = player(world);
		for (int i = 1; i <= 3; i++) {
			state(player, i, 60 + i, -i, 10 + i);
			tick(world, player);
		}
		state(player, 100, 100, 100, 1);
		// Set so the rewind can be seen to clear it to 0.
		player.field_70143_R = 5;
		command(world, "gamerule czas 1");
		for (int i = 3; i >= 1; i--) {
			tick(world, player);
			assertState(player, i, 60 + i, -i, 10 + i);
			assertArrayEquals(new double[] {i, 60 + i, -i}, sent.get(sent.size() - 1), "the client is told too");
			assertEquals(0, player.field_70143_R);
			assertTrue(player.func_189652_ae(), "gravity is off while rewinding");
		}
		assertEquals(4, rule(world, CzasGameRule.gamerule));
		state(player, 50, 51, 52, 7);
		tick(world, player);
		assertArrayEquals(new double[] {50, 51, 52, 7, 6, 1.75}, slot(player, 3), "recording resumes where the counter stood");
		assertFalse(player.func_189652_ae());
	}

	@Test
	void aSlotBelowZeroWrapsToTheLastOfTheTimeReverseMemoryPlusOneSlots() {
		// Memory 3 gives slots 0 to 3; five ticks write i = 1 to 4 there and i = 5 over slot 0,
		// leaving the counter at 1. The first rewind tick restores slot 0 (i = 5), the next steps
		// below zero to slot 3 (i = 4), the second position sent.
		ServerWorld world = world(3, 3);
		ServerPlayerEntity player = player(world);
		for (int i = 1; i <= 5; i++) {
			state(player, i, 2 * i, -i, i);
			tick(world, player);
		}
		command(world, "gamerule czas 1");
		tick(world, player);
		assertState(player, 5, 10, -5, 5);
		tick(world, player);
		assertState(player, 4, 8, -4, 4);
		assertArrayEquals(new double[] {4, 8, -4}, sent.get(1));
	}

	@Test
	void aSlotWhoseXYAndZAreAllZeroIsNotRestored() {
		// Slot 0 holds (0, 64, 0) with health 6 and slot 1 all-zero X, Y and Z; the first rewind
		// tick reads slot 1 and leaves health, food and saturation untouched along with (9, 9, 9),
		// and the second restores slot 0.
		ServerWorld world = world(3, 3);
		ServerPlayerEntity player = new ServerPlayerEntity(world);
		state(player, 0, 64, 0, 6);
		tick(world, player);
		state(player, 0, 0, 0, 5);
		tick(world, player);
		state(player, 9, 9, 9, 20);
		command(world, "gamerule czas 1");
		tick(world, player);
		assertState(player, 9, 9, 9, 20);
		tick(world, player);
		assertState(player, 0, 64, 0, 6);
	}

	@Test
	void czasRisesAndDayTimeFallsOnEndTicksOnlyUntilCzasReachesTheMemory() {
		// Memory 2, czas 0, day time 100: START changes nothing, the first END raises czas to 1
		// and steps the day time to 99, and ticking another world of this server, which shares its
		// rules, leaves czas at 1.
		ServerWorld world = world(2, 0);
		world.func_241114_a_(100);
		MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.START, world));
		assertEquals(0, rule(world, CzasGameRule.gamerule));
		assertEquals(100, world.func_72912_H().func_76073_f());
		MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world));
		tick(new ServerWorld(world.func_73046_m()));
		assertEquals(1, rule(world, CzasGameRule.gamerule), "the server's other worlds raise it no further");
		assertEquals(99, world.func_72912_H().func_76073_f());
		// The first END here raises czas to 2 without touching the day time; the second changes
		// neither.
		for (int end = 0; end < 2; end++) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world));
			assertEquals(2, rule(world, CzasGameRule.gamerule));
			assertEquals(99, world.func_72912_H().func_76073_f(), "the tick on which czas catches up does not step the day time back");
		}
	}

	@Test
	void aMissingDependencyWarnsAndChangesNothingWhileANullOneReturnsSilently() {
		StringWriter log = new StringWriter();
		// Each message lands in log as its text plus a line break; the appender is started before
		// use, and WARN lets the warnings through.
		Appender appender = WriterAppender.createAppender(PatternLayout.newBuilder().withPattern("%m%n").build(), null, log, "test", false, true);
		appender.start();
		((Logger) TimeTravelMod.LOGGER).addAppender(appender);
		((Logger) TimeTravelMod.LOGGER).setLevel(Level.WARN);
		ServerWorld world = world(1, 0);
		ServerPlayerEntity player = new ServerPlayerEntity(world);
		// Four calls in turn: entity only warns about world for both procedures, a world key
		// mapped to null returns with no warning, world only makes EntityTickP warn about entity,
		// and a null entity returns quietly.
		Map<String, Object> dependencies = new HashMap<>();
		dependencies.put("entity", player);
		EntityTickPProcedure.executeProcedure(dependencies);
		WorldTimeVVProcedure.executeProcedure(dependencies);
		dependencies.put("world", null);
		EntityTickPProcedure.executeProcedure(dependencies);
		WorldTimeVVProcedure.executeProcedure(dependencies);
		dependencies.clear();
		dependencies.put("world", world);
		EntityTickPProcedure.executeProcedure(dependencies);
		dependencies.put("entity", null);
		EntityTickPProcedure.executeProcedure(dependencies);
		assertEquals(String.format("Failed to load dependency world for procedure EntityTickP!%nFailed to load dependency world for procedure WorldTimeVV!%n"
				+ "Failed to load dependency entity for procedure EntityTickP!%n"), log.toString());
		// None of these calls changed czas or recorded anything, so slot 0 reads six zeros.
		assertEquals(0, rule(world, CzasGameRule.gamerule));
		assertArrayEquals(new double[6], slot(player, 0));
	}

	/** What an entity recorded in that slot: X, Y, Z, HP, Food and Sat. */
	private static double[] slot(LivingEntity entity, int slot) {
		// A key never put reads as 0, so an unwritten slot gives zeros.
		return Stream.of("X", "Y", "Z", "HP", "Food", "Sat").mapToDouble(key -> entity.getPersistentData().func_74769_h(key + " po czasie " + slot)).toArray();
	}
}
