/*
 * Stand-in for the outside expression library neu.sxc.expression, which no package
 * registry serves: only the members this project calls. Evaluation is handed on to
 * Apache Commons JEXL.
 */
package neu.sxc.expression;

import org.apache.commons.jexl3.JexlBuilder;
import org.apache.commons.jexl3.JexlEngine;

public class ExpressionFactory {
	private static final ExpressionFactory INSTANCE = new ExpressionFactory();
	private final JexlEngine engine = new JexlBuilder().strict(true).silent(false).create();

	public static ExpressionFactory getInstance() {
		return INSTANCE;
	}

	public Expression getExpression(String text) {
		return new Expression(engine, text);
	}
}
