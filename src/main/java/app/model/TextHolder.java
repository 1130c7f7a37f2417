/*
 * Plain mutable holder that pairs a label with a text string, with public fields and matching
 * accessors.
 */
package app.model;

public class TextHolder {

    public String label;
    public String text;
    public void setText(String text){
        this.text = text;
    }

    public String getText(){
        return text;
    }

    public void setLabel(String label){
        this.label = label;
    }

    public String getLabel(){
        return label;
    }
}
