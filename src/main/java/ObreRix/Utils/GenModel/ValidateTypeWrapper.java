/*
 * Offers one instance predicate per ValidateType constant, plus getRuleName, which maps a constant
 * to its rule name string. The object holds no state, and every predicate compares with ==, so
 * null never throws and yields false.
 */
package ObreRix.Utils.GenModel;

/**
 * 验证规则包装类
 */
public class ValidateTypeWrapper {

    /**
     * None is a real constant, so a null argument does not count as None here; check for null
     * separately when a rule type may be unset.
     */
    public boolean isNone(final ValidateType enumObject) {
        return enumObject == ValidateType.None;
    }

    public boolean CompareTo(final ValidateType enumObject) {
        return enumObject == ValidateType.CompareTo;
    }

    public boolean IsBoolean(final ValidateType enumObject) {
        return enumObject == ValidateType.IsBoolean;
    }

    public boolean IsColor(final ValidateType enumObject) {
        return enumObject == ValidateType.IsColor;
    }

    public boolean IsDateTime(final ValidateType enumObject) {
        return enumObject == ValidateType.IsDateTime;
    }

    public boolean IsEmailAddr(final ValidateType enumObject) {
        return enumObject == ValidateType.IsEmailAddr;
    }

    public boolean IsInteger(final ValidateType enumObject) {
        return enumObject == ValidateType.IsInteger;
    }

    /**
     * Callers must use the IsNumberic spelling, which is also what getRuleName returns for this
     * constant.
     */
    public boolean IsNumberic(final ValidateType enumObject) {
        return enumObject == ValidateType.IsNumberic;
    }

    public boolean IsPhoneNumber(final ValidateType enumObject) {
        return enumObject == ValidateType.IsPhoneNumber;
    }

    public boolean IsRequired(final ValidateType enumObject) {
        return enumObject == ValidateType.IsRequired;
    }

    public boolean IsURL(final ValidateType enumObject) {
        return enumObject == ValidateType.IsURL;
    }

    public boolean NumberRange(final ValidateType enumObject) {
        return enumObject == ValidateType.NumberRange;
    }

    public boolean StringRange(final ValidateType enumObject) {
        return enumObject == ValidateType.StringRange;
    }

    /**
     * 根据类型枚举获取验证规则名
     */
    public String getRuleName(final ValidateType enumObject) {
        // Each branch returns the exact constant name, for example IsURL gives "IsURL" and
        // StringRange gives "StringRange"; the order of the branches does not change the result,
        // because each constant matches only one. A null argument matches no branch and falls to
        // the final else, giving "None", the same as ValidateType.None.
        if (enumObject == ValidateType.CompareTo)
            return "CompareTo";
        else if (enumObject == ValidateType.IsBoolean)
            return "IsBoolean";
        else if (enumObject == ValidateType.IsColor)
            return "IsColor";
        else if (enumObject == ValidateType.IsInteger)
            return "IsInteger";
        else if (enumObject == ValidateType.IsDateTime)
            return "IsDateTime";
        else if (enumObject == ValidateType.IsNumberic)
            return "IsNumberic";
        else if (enumObject == ValidateType.IsPhoneNumber)
            return "IsPhoneNumber";
        else if (enumObject == ValidateType.IsRequired)
            return "IsRequired";
        else if (enumObject == ValidateType.IsURL)
            return "IsURL";
        else if (enumObject == ValidateType.IsEmailAddr)
            return "IsEmailAddr";
        else if (enumObject == ValidateType.None)
            return "None";
        else if (enumObject == ValidateType.StringRange)
            return "StringRange";
        else if (enumObject == ValidateType.NumberRange)
            return "NumberRange";
        else
            return "None";
    }
}
