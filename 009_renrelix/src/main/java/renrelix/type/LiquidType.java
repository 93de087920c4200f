/*
 * Abstract ObType with a name and a minimum and maximum amount. It passes an empty class array to
 * ObType, and the one-amount constructor uses that amount as both minimum and maximum.
 */
package renrelix.type;

import dorritia.type.ObType;

public abstract class LiquidType extends ObType{
    
    public final String name;
    
    public final long minAmount;
    public final long maxAmount;
    
    public LiquidType(final String name, final long exactlyThisAmount) {
        this(name, exactlyThisAmount, exactlyThisAmount);
    }
    
    public LiquidType(final String name, final long minAmount, final long maxAmount) {
        super(new Class[0]);
        this.name = name;
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
    }

    
        
}
