/*
 * Stand-in for the outside expression library neu.sxc.expression, which no package
 * registry serves: the result of an evaluated expression.
 */
package neu.sxc.expression.tokens;

public class Valuable {
	private final Object value;

	public Valuable(Object value) {
		this.value = value;
	}

	public boolean getBooleanValue() {
		if (value instanceof Boolean) {
			return ((Boolean) value).booleanValue();
		}
		throw new IllegalStateException("not a boolean value: " + value);
	}
}
