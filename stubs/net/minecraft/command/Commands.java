// Stand-in for the game: the command manager, which knows `gamerule <name> <value>`.
package net.minecraft.command;

public class Commands {

	/** Runs one command line in the source's world: 1 where it ran, 0 where it could not. */
	public int func_197059_a(CommandSource source, String command) {
		String[] words = command.split(" ");
		if (words.length != 3 || !words[0].equals("gamerule"))
			return 0;
		return source.world.func_72912_H().func_82574_x().set(words[1], Integer.parseInt(words[2])) ? 1 : 0;
	}
}
