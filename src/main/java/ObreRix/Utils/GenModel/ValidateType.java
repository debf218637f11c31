/*
 * Enumerates the validation rule kinds; None is the default in ValidateRuleInfo.
 */
package ObreRix.Utils.GenModel;

/**
 * 验证规则类型
 */
public enum ValidateType {
    None,
    CompareTo,
    IsBoolean,
    IsColor,
    IsDateTime,
    IsEmailAddr,
    IsInteger,
    IsNumberic,
    IsPhoneNumber,
    IsRequired,
    IsURL,
    NumberRange,
    StringRange
}
