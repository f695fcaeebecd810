// Stand-in for the language runtime's type checker (org.ballerinalang.jvm), written for this project.
package org.ballerinalang.jvm;

import java.util.List;
import java.util.Objects;

import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTupleType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.RefValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Checks values against types, casts and converts them, as generated code needs. Unions, tuples,
 * arrays and maps are checked member by member; records and objects by the type they were
 * created with.
 */
public final class TypeChecker {
    /**
     * Not instantiated.
     */
    private TypeChecker() {
    }

    /**
     * Answers whether two values are equal: nil equals only nil, others compare by value.
     */
    public static boolean isEqual(Object lhs, Object rhs) {
        // Lists compare by identity here, since ArrayValueImpl keeps Object.equals, while the
        // runtime compares two lists member by member.
        return Objects.equals(lhs, rhs);
    }

    /**
     * Answers whether value belongs to type.
     */
    public static boolean checkIsType(Object value, BType type) {
        if (type == BTypes.typeAny) {
            return !(value instanceof ErrorValue);
        }
        if (type == BTypes.typeAnydata) {
            return isAnydata(value);
        }
        if (type == BTypes.typeNull) {
            return value == null;
        }
        if (type == BTypes.typeString) {
            return value instanceof BString;
        }
        if (type instanceof BErrorType) {
            return value instanceof ErrorValue
                    && (type == BTypes.typeError || ((ErrorValue) value).getType() == type);
        }
        if (type instanceof BUnionType) {
            for (BType member : ((BUnionType) type).getMemberTypes()) {
                if (checkIsType(value, member)) {
                    return true;
                }
            }
            return false;
        }
        if (type instanceof BTupleType) {
            List<BType> members = ((BTupleType) type).getTupleTypes();
            if (!(value instanceof ArrayValue) || ((ArrayValue) value).size() != members.size()) {
                return false;
            }
            for (int i = 0; i < members.size(); i++) {
                if (!checkIsType(((ArrayValue) value).getRefValue(i), members.get(i))) {
                    return false;
                }
            }
            return true;
        }
        if (type instanceof BArrayType) {
            return value instanceof ArrayValue && allMembersAre((ArrayValue) value, ((BArrayType) type).getElementType());
        }
        if (type instanceof BMapType) {
            BType constraint = ((BMapType) type).getConstrainedType();
            return value instanceof MapValue
                    && ((MapValue) value).values().stream().allMatch(member -> checkIsType(member, constraint));
        }
        // Any function value passes in this stub, while the runtime also checks the function's
        // parameter and return types.
        if (type instanceof BFunctionType) {
            return value instanceof FPValue;
        }
        // A record or other named type matches only through the exact type object it was created
        // with, while the runtime checks records structurally, field by field.
        return value instanceof RefValue && ((RefValue) value).getType() == type;
    }

    /**
     * Answers value when it belongs to type, and panics with a cast error otherwise.
     */
    public static Object checkCast(Object value, BType type) {
        if (checkIsType(value, type)) {
            return value;
        }
        throw BallerinaErrors.createError("incompatible types: '" + typeName(value) + "' cannot be cast to '"
                + type + "'");
    }

    /**
     * Converts an integer value held as any to a Java long, or panics.
     */
    public static long anyToInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        throw BallerinaErrors.createError("incompatible types: '" + typeName(value) + "' cannot be converted to 'int'");
    }

    /**
     * Converts a boolean value held as any to a Java boolean, or panics.
     */
    public static boolean anyToBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        throw BallerinaErrors.createError("incompatible types: '" + typeName(value)
                + "' cannot be converted to 'boolean'");
    }

    /**
     * Answers whether value is plain data: nil, a string, number or boolean, or a list or map of
     * plain data.
     */
    private static boolean isAnydata(Object value) {
        if (value instanceof ObjectValue || value instanceof ErrorValue || value instanceof FPValue
                || value instanceof HandleValue) {
            return false;
        }
        if (value instanceof ArrayValue) {
            return allMembersAre((ArrayValue) value, BTypes.typeAnydata);
        }
        if (value instanceof MapValue) {
            return ((MapValue) value).values().stream().allMatch(TypeChecker::isAnydata);
        }
        return true;
    }

    /**
     * Answers whether every member of the list belongs to type.
     */
    private static boolean allMembersAre(ArrayValue list, BType type) {
        for (long i = 0; i < list.size(); i++) {
            if (!checkIsType(list.getRefValue(i), type)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Names the type of a value for messages.
     */
    private static String typeName(Object value) {
        if (value == null) {
            return "()";
        }
        if (value instanceof RefValue) {
            return ((RefValue) value).getType().toString();
        }
        return value instanceof BString ? "string" : value.getClass().getSimpleName();
    }
}
