/*
 * Action value keyed by a retailer id, available both as a shared INSTANCE with id 0 and through a
 * public constructor. equals and hashCode use the id alone.
 */
package com.norrarex.norrarex.actions;

/**
 * Action to load the points for a retailer.
 */
final public class LoadPointsAction extends RetailerContentBase {

    private final int retailerId;

    /**
     * The shared instance that carries no retailer.
     */
    public static final LoadPointsAction INSTANCE = new LoadPointsAction();

    private LoadPointsAction() {
        super(null);
        // Because the id is 0 here, INSTANCE equals any new LoadPointsAction(0) and shares its
        // hash of 0, so equals cannot tell them apart.
        this.retailerId = 0;
    }

    public LoadPointsAction(int retailerId) {
        super(null);
        this.retailerId = retailerId;
    }

    public final int getRetailerId() {
        return retailerId;
    }

    @Override
    public boolean equals(Object obj) {
        if(this != obj){
            if(obj instanceof LoadPointsAction){
                LoadPointsAction it = (LoadPointsAction)obj;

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
        // The hash is the id itself, so INSTANCE hashes to 0 and id 5 hashes to 5.
        return retailerId;
    }


    @Override
    public String toString() {
        // Builds text such as "LoadPointsAction(retailerId=0)" for INSTANCE, in the same shape as
        // the other actions' toString output.
        StringBuilder buffer = new StringBuilder("LoadPointsAction");
        buffer.append("(retailerId=").append(this.retailerId).append(")");
        return buffer.toString();
    }
}
