/*
 * Represents a generic Java type at runtime, taken either from a subclass's type argument or from
 * a given Type, and stored in Gson's canonical form. Both constructors fill the canonical type,
 * its raw class and its hash once, and the getters, equals, hashCode and toString then only read
 * those fields.
 */
package typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;
import com.google.common.base.Preconditions;

public class TypeToken<T>
{
    public final Class<? super T> rawType;

    public final Type type;

    public final int hashCode;


    /**
     * Intended for anonymous subclasses. Called directly, getClass() is TypeToken itself, whose
     * superclass Object is a plain Class, so it throws "Missing type parameter."
     */
    public TypeToken() {
        type = getSuperclassTypeArgument(getClass());

        rawType = (Class<? super T>) $Gson$Types.getRawType(type);

        hashCode = type.hashCode();
    }


    public TypeToken( Type type )
    {
        $Gson$Preconditions.checkNotNull(type);

        // Canonicalizing here matches the subclass path, so a token built from a Type equals one
        // captured by a subclass for the same type.
        this.type = $Gson$Types.canonicalize(type);

        rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);

        hashCode = this.type.hashCode();
    }


    // Reads the type argument captured by a subclass such as new TypeToken<List<String>>() {}.
    public static Type getSuperclassTypeArgument(Class<?> subclass) {

        Type superClass = subclass.getGenericSuperclass();

        if (superClass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }

        ParameterizedType parameterized = (ParameterizedType) superClass;

        // Only the first type argument is read; for new TypeToken<Map<String,Integer>>() {} that
        // is Map<String,Integer>.
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }


    public static <T> TypeToken<T> get( Class<T> type )
    {
        return new TypeToken<T>(type);
    }
    
	public static TypeToken<?> fromType(Type type) {
	   return new TypeToken<Object>(type);
	}

    public final Class<? super T> getRawType()
    {
        return rawType;
    }
    
    public final Type getType()
    {
        return type;
    }



    @Override
    public final boolean equals( Object o )
    {
        // The raw type is not compared. Equality rests on the canonical types alone, which matches
        // the hash cached from the same type.
        return o instanceof TypeToken<?> && $Gson$Types.equals( type, ( (TypeToken<?>) o ).type );
    }
    
    @Override
    public final int hashCode()
    {
        return hashCode;
    }
    
    @Override
    public final String toString()
    {
        return $Gson$Types.typeToString(type);
    }
}
