/*
 * Holds a list of Scalable items and fans start and scale calls out to each one in list order. The
 * constructor and the setter share one null rule, so the item list is never null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class BatchController {
    private boolean paused;
    private boolean started;
    private Strategy strategy = new DefaultStrategy();
    private List<Scalable> items = new ArrayList();

    public BatchController() {
        this.started = false;
        this.paused = false;
    }

    public BatchController(List<Scalable> items) {
        this.started = false;
        this.paused = false;
        // Goes through setItems so that a null argument becomes an empty list, as it does in the
        // setter.
        setItems(items);
    }

    public void startAll() {
        for (Scalable scalable : this.items) {
            scalable.start();
        }
    }

    public Strategy getStrategy() {
        return this.strategy;
    }

    public List<Scalable> getItems() {
        return this.items;
    }

    public boolean isStarted() {
        return this.started;
    }

    public boolean isPaused() {
        return this.paused;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes the caller makes show
     * through. Returns this so calls can be chained.
     */
    public BatchController setItems(List<Scalable> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
        return this;
    }

    public void scaleAll(float progress) {
        for (Scalable scalable : this.items) {
            // The same progress value reaches every item unchanged, e.g. 0.5f is passed as 0.5f to
            // each.
            scalable.scale(progress);
        }
    }
}
