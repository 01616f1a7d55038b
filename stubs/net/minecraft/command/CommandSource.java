// Stand-in for the game: who runs a command, and where.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;

public class CommandSource {

	final ServerWorld world;

	/**
	 * Stores only world; the game stores all.
	 */
	public CommandSource(ICommandSource source, Vector3d position, Vector2f rotation, ServerWorld world, int level, String name, StringTextComponent shownName,
			MinecraftServer server, Entity entity) {
		this.world = world;
	}

	/** The same source with its feedback off; the stand-in's commands give none. */
	public CommandSource func_197031_a() {
		return this;
	}
}
