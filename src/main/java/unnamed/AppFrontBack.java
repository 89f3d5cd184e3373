/*
 * Immutable holder of one boolean fixed by the constructor; toString renders it as
 * AppFrontBack{front=true} or AppFrontBack{front=false}.
 */
package unnamed;

public class AppFrontBack {


    private boolean front;

    public boolean getFront(){
        return front;
    }

    public AppFrontBack(boolean isFront){
        front = isFront;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AppFrontBack{");
        sb.append("front=").append(front);
        sb.append("}");
        return sb.toString();
    }
    
}
