/*
 * Mutable holder of a nullable Long id, which defaults to 0, and an int index that is set after
 * construction.
 */
package app.config2;

public final class ActionType {
    public Long id = 0L;
    public int index;

    public ActionType(){

    }

    public ActionType(Long l){
        this.id = l;
    }

    public final void setIndex(int index){
        this.index = index;
    }
    public final Long getId(){
        return id;
    }
    public final int getIndex(){
        return index;
    }
}
