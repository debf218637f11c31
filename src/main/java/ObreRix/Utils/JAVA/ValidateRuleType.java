package ObreRix.Utils.JAVA;

/**
 * Names the kinds of validation rule a ValidateInput can carry; unknown is the default for its
 * _ruleType field.
 */
public enum ValidateRuleType {
	unknown,
	rule_isInteger,
	rule_CompareTo,
	rule_isNumberic,
	rule_isColor,
	rule_isBoolean,
	rule_isDateTime,
	rule_isEmailAddr,
	rule_isRequired,
	rule_isURL,
	rule_NumberRange,
	rule_StringRange,
	rule_CustomRegex,
	rule_isPhoneNumber
}
