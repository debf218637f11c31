package com.alibaba.fastjson.parser.deserializer;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONLexer;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.util.TypeUtils;

import java.lang.reflect.Type;
import java.math.BigDecimal;

/**
 * Converts the current JSON value into a number whose Java type depends on the requested class.
 * Integer and float literals are read straight from the lexer. Every other token goes through
 * parser.parse and TypeUtils casts. Targets of double, short and byte, boxed or primitive, get
 * those types; other targets get Integer, Long or BigDecimal, depending on the literal.
 */
public class NumberDeserializer implements ObjectDeserializer {

	public final static NumberDeserializer instance = new NumberDeserializer();

	@Override
	@SuppressWarnings("unchecked")
	public <T> T deserialze(DefaultJSONParser parser, Type clazz, Object fieldName) {
		final JSONLexer lexer = parser.getLexer();
		if (lexer.token() == JSONToken.LITERAL_INT) {
			// Parses the literal's text directly, so the value never passes through a long.
			if (clazz == double.class || clazz == Double.class) {
				String val = lexer.numberString();
				// Moves the lexer past the number, with a comma as the expected next token, before
				// the value is returned.
				lexer.nextToken(JSONToken.COMMA);
				return (T) Double.valueOf(Double.parseDouble(val));
			}
			
			long val = lexer.longValue();
			lexer.nextToken(JSONToken.COMMA);
			
			if (clazz == double.class || clazz == Double.class) {
				return (T) Double.valueOf(val);
			}
			
			// The narrowing cast keeps only the low 16 bits, so 70000 becomes 4464.
			if (clazz == short.class || clazz == Short.class) {
				return (T) Short.valueOf((short) val);
			}
			
			// Likewise truncated to 8 bits, so 300 becomes 44.
			if (clazz == byte.class || clazz == Byte.class) {
				return (T) Byte.valueOf((byte) val);
			}
			
			// Other targets get an Integer when the value fits, and a Long otherwise; 3000000000
			// comes back as a Long.
			if (val < Integer.MIN_VALUE || val > Integer.MAX_VALUE) {
				return (T) Long.valueOf(val);
			}
			return (T) Integer.valueOf((int) val);
		}

		if (lexer.token() == JSONToken.LITERAL_FLOAT) {
			if (clazz == double.class || clazz == Double.class) {
				String val = lexer.numberString();
				lexer.nextToken(JSONToken.COMMA);
				return (T) Double.valueOf(Double.parseDouble(val));
			}

			// A BigDecimal keeps the literal's exact decimal digits for every target that is not a
			// double.
			BigDecimal val = lexer.decimalValue();
			lexer.nextToken(JSONToken.COMMA);

			// shortValue drops the fraction before narrowing, so 12.9 becomes 12.
			if (clazz == short.class || clazz == Short.class) {
				return (T) Short.valueOf(val.shortValue());
			}
			
			if (clazz == byte.class || clazz == Byte.class) {
				return (T) Byte.valueOf(val.byteValue());
			}

			// Any other target, such as Number, receives the BigDecimal itself.
			return (T) val;
		}
		
		// Strings and other tokens are parsed generically. A JSON null gives null whatever the
		// target, and anything else is cast, with BigDecimal as the fallback.
		Object value = parser.parse();
		if (value == null) {
			return null;
		}
		
		if (clazz == double.class || clazz == Double.class) {
			return (T) TypeUtils.castToDouble(value);
		}
		
		if (clazz == short.class || clazz == Short.class) {
			return (T) TypeUtils.castToShort(value);
		}
		
		if (clazz == byte.class || clazz == Byte.class) {
			return (T) TypeUtils.castToByte(value);
		}

		return (T) TypeUtils.castToBigDecimal(value);
	}

	@Override
	public int getFastMatchToken() {
		return JSONToken.LITERAL_INT;
	}

}
