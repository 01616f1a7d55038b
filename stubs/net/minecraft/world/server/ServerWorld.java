// Stand-in for the game: a world that a server runs.
package net.minecraft.world.server;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

public class ServerWorld extends World {

	public ServerWorld(MinecraftServer server) {
		super(server);
	}

	public ServerWorld func_201672_e() {
		return this;
	}

	public void func_241114_a_(long time) {
		func_72912_H().setDayTime(time);
	}
}
