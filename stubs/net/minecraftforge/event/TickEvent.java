// Stand-in for Forge: the events posted at the START and END of each tick.
package net.minecraftforge.event;

import net.minecraft.world.World;

public class TickEvent {

	public final Phase phase;

	public TickEvent(Phase phase) {
		this.phase = phase;
	}

	public enum Phase {
		START, END
	}

	public static class WorldTickEvent extends TickEvent {

		public final World world;

		public WorldTickEvent(Phase phase, World world) {
			super(phase);
			this.world = world;
		}
	}
}
