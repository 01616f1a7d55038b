// Stand-in for the game: a server, its command manager, its overworld and the rules its worlds share.
package net.minecraft.server;

import net.minecraft.command.Commands;
import net.minecraft.world.GameRules;
import net.minecraft.world.server.ServerWorld;

public class MinecraftServer {

	private final Commands commands = new Commands();
	public final GameRules rules = new GameRules();
	private final ServerWorld overworld = new ServerWorld(this);

	public Commands func_195571_aL() {
		return commands;
	}

	public ServerWorld func_241755_D_() {
		return overworld;
	}
}
