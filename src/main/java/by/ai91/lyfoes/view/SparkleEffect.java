/*
 * Animates a pool of ten reused sparkle sprites. start places them at given points, at random
 * inside the width-by-height area, or, when attracting, all at the beaker point. draw advances
 * them at most once per 50 ms and then paints them. While a target is set, each particle steers
 * toward it and brightens. Once the target is cleared they fade, and the effect turns off when no
 * particle has life left. getBounds reports the area they cover for invalidation.
 */
package by.ai91.lyfoes.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import by.ai91.lyfoes.core.GameResources;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SparkleEffect {
	private static final int MAX_PARTICLES = 10;
	
	private class Particle {
		private PointF position;
		private PointF velocity;
		private float life;
		private Rect bounds;
		private Rect sparkBounds;
		
		public Particle() {
			bounds = new Rect(0, 0, sprite.getIntrinsicWidth(), sprite.getIntrinsicHeight());
			sparkBounds = new Rect(0, 0, sprite.getIntrinsicWidth(), sprite.getIntrinsicHeight());
		}
		
		private void draw(Canvas canvas) {
			// The spark overlay shows only in the top tenth of life and fades in over it: life
			// 0.95 gives alpha 0.5, about 127.
			if(life > 0.9)
				drawSprite(canvas, sparkSprite, sparkBounds, (float) ((life - 0.9) * 10));
			drawSprite(canvas, sprite, bounds, life);
		}
		
		private void drawSprite(Canvas canvas, Drawable sprDrawable, Rect b, float alpha) {
			int w = sprDrawable.getIntrinsicWidth();
            int h = sprDrawable.getIntrinsicHeight();
			b.offsetTo(((int)position.x - (w / 2)), (int)(position.y - (h / 2)));
			sprDrawable.setBounds(b);
			sprDrawable.setAlpha((int)(alpha * 255));
			sprDrawable.draw(canvas);
		}

		public void update(Point target) {
			if(target != null) {
				int dx = (int) (position.x - target.x);
				int dy = (int) (position.y - target.y);
				// Each axis accelerates by step toward the target: x 100 and target 40 give dx 60,
				// so sx = -step.
				float sx = step;
				float sy = step;
				if(dx > 0)
					sx = -step;
				if(dy > 0)
					sy = -step;
				velocity.offset(sx, sy);
				if(Math.abs(velocity.x * 0.9) > maxSpeed || Math.abs(velocity.y * 0.9) > maxSpeed) {
					velocity.x *= 0.9;
					velocity.y *= 0.9;
				}
				life += 0.005f;
				if(life > 1)
					life = 1;
			} else {
				// Fade per update: from 1, life reaches 0 in 40 updates when attracting and in 20
				// otherwise.
				life -= attracting ? 0.024999999f : 0.05f;
				if(life < 0)
					life = 0;
			}
			if(attracting) {		
				double ax = 0.95;
				velocity.x *= ax;
				velocity.y *= ax;
			} else {
				// Free drift: each axis has a one-in-ten chance per update to jump to full speed,
				// keeping its sign.
				if(Math.random() < 0.1)
					velocity.x = (maxSpeed * Math.signum(velocity.x));
				if(Math.random() < 0.1)
					velocity.y = (maxSpeed * Math.signum(velocity.y));
			}
			position.offset(velocity.x, velocity.y);
		}
	}
	
	private Drawable sprite;
	private Drawable sparkSprite;
	
	private List<Particle> particles;
	private boolean active;
	private float step;
	private long lastUpdate;
	private int width = 1;
	private int height = 1;
	private Point target;
	private Rect bounds;
	private int count;
	private Context context;
	private float maxSpeed;
	private boolean attracting;
	
	public SparkleEffect(Context context) {
        this.context = context;
		bounds = new Rect();
		particles = new ArrayList<Particle>(MAX_PARTICLES);
		init();
    }
	
	private void init() {
		sprite = GameResources.getInstance(context).getDrawable("g_ani_sp1");
		sparkSprite = GameResources.getInstance(context).getDrawable("g_ani_sp2");
		// With a 30-pixel sprite, step is 0.3 and maxSpeed is 2 pixels per update.
		step = ((float)sprite.getIntrinsicWidth()) / 100f;
		maxSpeed = ((float)sprite.getIntrinsicWidth()) / 15f;
		active = false;
		for(int i = 0; i < MAX_PARTICLES; ++i) {
			Particle p = new Particle();
			particles.add(p);
		}
	}
	
	private void updateParticles() {
		if(active) {
			// Only without a target can the effect end, and only when no updated particle has life
			// left.
			boolean deactivate = (target == null);
			for(int i = 0; i < count; ++i) {
				Particle p = particles.get(i);
				p.update(target);
				if(p.life > 0)
					deactivate = false;
			}
			active = !deactivate;
		}
	}

    public void setSize(int height, int width) {
        this.height = height;
        this.width = width;
    }

    public void clearTarget() {
        target = null;
    }

	private void drawParticles(Canvas canvas) {
        if(!active) return;
		for(int i = 0; i < count; ++i) {
			Particle p = particles.get(i);
			p.draw(canvas);
		}
	}
    
    public void draw(Canvas canvas) { //updates and draws
		// Updates run only when more than 50 ms have passed since the last one; lastUpdate starts
		// at 0, so the first call updates.
		if((50 - (TimeUnit.NANOSECONDS.toMillis(System.nanoTime()) - lastUpdate)) < 0) {
            lastUpdate = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
            if(active) updateParticles();
		}
        if(active) drawParticles(canvas);
    }
	
	public void start(Point beaker, Point[] targets, boolean attract) {
		// Target and mode change on every call, but particles respawn only if the effect is idle,
		// and spawnParticles reads both fields.
		target = beaker;
		attracting = attract;
        if(!active) {
            spawnParticles(targets);
            active = true;
            // Attracting particles start at the beaker point, then fade with no target as their
            // speed decays.
            if(attract) target = null;
        }
	}
	
	private void spawnParticles(Point[] targets) {
		if(targets != null)
			count = targets.length;
		else
			count = particles.size();
		for(int i = 0; i < count; ++i) {
			Particle p = particles.get(i);
			float x,y;
			if(targets != null && i < targets.length && targets[i] != null) {
				x = targets[i].x;
				y = targets[i].y;
			} else {
				x = (float) Math.random() * width;
				y = (float) Math.random() * height;
			}
			int r = sprite.getIntrinsicWidth();
			if(attracting) r *= 10;
			p.position = attracting ? new PointF(target) : new PointF(x, y);
			// Random start speed per axis within ±0.05r: a 30-pixel sprite gives ±1.5, or ±15 when
			// attracting.
			p.velocity = new PointF((float)(Math.random() * (0.05 * r) * 2 - (0.05 * r)), (float)(Math.random() * (0.05 * r) * 2 - (0.05 * r)));
			// Attracting particles start at full life; others start at zero and brighten only
			// while a target is set.
			p.life = attracting ? 1 : 0;
		}
	}

	public Rect getBounds() {
		boolean invalidate = active;
		if(invalidate) {
			Particle p0 = particles.get(0);
			bounds.set(p0.bounds);
			bounds.union(p0.sparkBounds);
			for(int i = 1; i < count; ++i) {
				Particle p = particles.get(i);
				bounds.union(p.bounds);
				bounds.union(p.sparkBounds);
			}
			// Ten-pixel margin around the union of each particle's last drawn rects.
			bounds.left -= 10;
			bounds.top -= 10;
			bounds.right += 10;
			bounds.bottom += 10;
		} else {
			bounds.right = bounds.left;
			bounds.bottom = bounds.top;			
		}
		return bounds;
	}
}
