/*
 * Stand-in for the outside expression library neu.sxc.expression, which no package
 * registry serves: only the members this project calls. Evaluation is handed on to
 * Apache Commons JEXL; the value of the last statement is the result.
 */
package neu.sxc.expression;

import neu.sxc.expression.tokens.Valuable;

import org.apache.commons.jexl3.JexlEngine;
import org.apache.commons.jexl3.JexlScript;
import org.apache.commons.jexl3.MapContext;

public class Expression {
	private final JexlEngine engine;
	private final String text;
	private JexlScript script;

	Expression(JexlEngine engine, String text) {
		this.engine = engine;
		this.text = text;
	}

	public void lexicalAnalysis() {
		script = engine.createScript(text);
	}

	public Valuable evaluate() {
		if (script == null) {
			lexicalAnalysis();
		}
		return new Valuable(script.execute(new MapContext()));
	}
}
