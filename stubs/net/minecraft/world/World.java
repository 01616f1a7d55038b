// Stand-in for the game: a world with its info, on a server or on none.
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.storage.IWorldInfo;

public abstract class World implements IWorld {

	private final IWorldInfo info;
	private final MinecraftServer server;

	protected World(MinecraftServer server) {
		this.server = server;
		this.info = new IWorldInfo(server.rules);
	}

	@Override
	public IWorldInfo func_72912_H() {
		return info;
	}

	public MinecraftServer func_73046_m() {
		return server;
	}
}
