/*
 * Immutable request naming one retailer whose ordering should be loaded; equality, hashing and the
 * string form all come from retailerId alone, so two actions for the same retailer are
 * interchangeable as map keys or set members.
 */
package com.norrarex.norrarex.actions;

/**
 *  Action to load the ordering for a retailer.
 */
public final class LoadOrderingAction extends RetailerContentBase {

    private final int retailerId;

    public LoadOrderingAction(int retailerId) {
        super(null);
        this.retailerId = retailerId;
    }

    public final int getRetailerId() {
        return retailerId;
    }

    @Override
    public boolean equals(Object obj) {
        if(this != obj){
            if(obj instanceof LoadOrderingAction){
                LoadOrderingAction it = (LoadOrderingAction)obj;

                if(retailerId == it.retailerId){
                    return true;
                }else{
                    return false;
                }

            }else{
                return false;
            }

        }else{
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Returning the id itself keeps the contract with equals: equal ids always give equal
        // hashes, so id 7 hashes to 7.
        return retailerId;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder("LoadOrderingAction");
        buffer.append("(retailerId=").append(this.retailerId).append(")");
        return buffer.toString();
    }
}
