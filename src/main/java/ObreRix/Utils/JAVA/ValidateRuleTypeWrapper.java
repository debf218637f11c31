/*
 * Offers one identity test for each of the fourteen ValidateRuleType constants. Adding a constant
 * to the enum needs a matching method here for callers that branch through this class. A null
 * argument makes every method return false, including Rule_Unknown.
 */
package ObreRix.Utils.JAVA;

public class ValidateRuleTypeWrapper {
	
	public boolean Rule_isInteger(final ValidateRuleType enumObject) {
		return (enumObject == ValidateRuleType.rule_isInteger);
	}
	
	public boolean Rule_CompareTo(final ValidateRuleType enumObject) {
		return (enumObject == ValidateRuleType.rule_CompareTo);
	}
	
	/**
	 * True only for the unknown constant. ValidateInput starts its _ruleType with this value, so
	 * the test also catches a rule type that was never assigned.
	 */
	public boolean Rule_Unknown(final ValidateRuleType enumObject) {
		return (enumObject == ValidateRuleType.unknown);
	}
	
	public boolean Rule_isNumberic(final ValidateRuleType enumObject) {
		return (enumObject == ValidateRuleType.rule_isNumberic);
	}
	
	public boolean Rule_isColor(final ValidateRuleType enumObject) {
		return (enumObject == ValidateRuleType.rule_isColor);
	}
	
	public boolean Rule_isBoolean(final ValidateRuleType enumObject) {
		return (enumObject == ValidateRuleType.rule_isBoolean);
	}
	
	public boolean Rule_isDateTime(final ValidateRuleType enumObject) {
		return (enumObject == ValidateRuleType.rule_isDateTime);
	}
	
	public boolean Rule_isEmailAddr(final ValidateRuleType enumObject) {
		return (enumObject == ValidateRuleType.rule_isEmailAddr);
	}
	
	public boolean Rule_isRequired(final ValidateRuleType enumObject) {
		return (enumObject == ValidateRuleType.rule_isRequired);
	}
	
	public boolean Rule_isURL(final ValidateRuleType enumObject) {
		return (enumObject == ValidateRuleType.rule_isURL);
	}
	
	public boolean Rule_NumberRange(final ValidateRuleType enumObject) {
		return (enumObject == ValidateRuleType.rule_NumberRange);
	}
	
	public boolean Rule_StringRange(final ValidateRuleType enumObject) {
		return (enumObject == ValidateRuleType.rule_StringRange);
	}
	
	public boolean Rule_CustomRegex(final ValidateRuleType enumObject) {
		return (enumObject == ValidateRuleType.rule_CustomRegex);
	}
	
	public boolean Rule_isPhoneNumber(final ValidateRuleType enumObject) {
		return (enumObject == ValidateRuleType.rule_isPhoneNumber);
	}
}
