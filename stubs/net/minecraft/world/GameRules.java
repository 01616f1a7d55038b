// Stand-in for the game: integer game rules, registered by name before any world is made; each
// world's GameRules hold every rule registered before it, at its default until it is set.
package net.minecraft.world;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class GameRules {

	private static final Map<String, RuleKey<?>> REGISTERED = new LinkedHashMap<>();
	private final Map<String, IntegerValue> values = new HashMap<>();

	public GameRules() {
		for (RuleKey<?> key : REGISTERED.values())
			values.put(key.name, new IntegerValue(key.type.defaultValue));
	}

	public static <T> RuleKey<T> func_234903_a_(String name, Category category, RuleType<T> type) {
		RuleKey<T> key = new RuleKey<>(name, type);
		// A repeated name replaces the key here; the game throws on a duplicate registration.
		REGISTERED.put(name, key);
		return key;
	}

	public int func_223592_c(RuleKey<IntegerValue> key) {
		return values.get(key.name).value;
	}

	/** The stand-in's own: what `gamerule <name> <value>` does; false for a rule this world lacks. */
	public boolean set(String name, int value) {
		IntegerValue rule = values.get(name);
		if (rule != null)
			rule.value = value;
		return rule != null;
	}

	public enum Category {
		MISC
	}

	public static class RuleKey<T> {

		private final String name;
		private final RuleType<T> type;

		private RuleKey(String name, RuleType<T> type) {
			this.name = name;
			this.type = type;
		}

		@Override
		public String toString() {
			return name;
		}
	}

	public static class RuleType<T> {

		private final int defaultValue;

		private RuleType(int defaultValue) {
			this.defaultValue = defaultValue;
		}
	}

	public static class IntegerValue {

		private int value;

		private IntegerValue(int value) {
			this.value = value;
		}

		public static RuleType<IntegerValue> func_223559_b(int defaultValue) {
			return new RuleType<>(defaultValue);
		}
	}
}
