/*
 * A touch button that draws from an array of up to four textures indexed by state, checked once
 * per frame during rendering. Each render call reads the touch, draws the texture for the current
 * state, updates the state and latches a click when a touch ends inside the bounds. Callers read
 * the latch with wasPushed. Textures passed in as objects stay owned by the caller; textures
 * loaded here from paths are disposed here.
 */
package com.lorvevel.memebuttons.nice;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * class for to create normal button from texture with different states and animations
 */

public class Button {
    /**
     * These values are both indexes into buttonTextures and values of buttonState; BUTTONTEXT is
     * used only as the index of the optional overlay drawn on top.
     */
    public static final byte BUTTON = 0;
    public static final byte PUSHEDBUTTON = 1;
    public static final byte DISABLEBUTTON = 2;
    public static final byte BUTTONTEXT = 3;
    private int posX;
    private int posY;
    private short sizeX;
    private short sizeY;
    private boolean isActive;
    private boolean isPushed;
    /**
     * Click latch: it is set when a touch ends inside the bounds and cleared when wasPushed reads
     * it.
     */
    private boolean wasPushed;
    /**
     * The isPushed value from the previous frame, kept to detect the frame in which a press ends.
     */
    private boolean prevIsPushed;
    private byte buttonState;
    private boolean isDisabled;
    private boolean isDisabledTextureAdded;
    private boolean isButtonTextTextureAdded;
    /**
     * True when the base textures came from the caller, so dispose leaves them alone.
     */
    private boolean textureArePointer;
    private boolean isDisabledTexturePointer;
    /**
     * Direction of the pulse animation: true grows size and false shrinks it.
     */
    private boolean sizeMove;
    private Texture buttonTextures[] = new Texture[4];
    float animationMax;
    float animationMin;
    float size;
    float arX;
    float arY;

    /**
     * The scale k applies only to the drawn size. For example, a 200x100 texture with k 0.5 gives
     * 100x50, and the short cast truncates any fraction.
     */
    Button(String textureBase, String textureBasePushed, float k) {
        buttonTextures[BUTTON] = new Texture(textureBase);
        buttonTextures[PUSHEDBUTTON] = new Texture(textureBasePushed);
        sizeX = (short)(buttonTextures[BUTTON].getWidth()*k);
        sizeY = (short)(buttonTextures[BUTTON].getHeight()*k);
        textureArePointer = false;
        defaultCreate();
    }

    Button(String textureBase, String textureBasePushed) {
        buttonTextures[BUTTON] = new Texture(textureBase);
        buttonTextures[PUSHEDBUTTON] = new Texture(textureBasePushed);
        sizeX = (short) buttonTextures[BUTTON].getWidth();
        sizeY = (short) buttonTextures[BUTTON].getHeight();
        textureArePointer = false;
        defaultCreate();
    }

    /**
     * Sets only state, position and animation fields, so it can run after the sizes are set
     * without overwriting them. With min and max both 1 the pulse stays close to full size.
     */
    private void defaultCreate() {
        posX = 0;
        posY = 0;
        isActive = true;
        isPushed = false;
        wasPushed = false;
        prevIsPushed = false;
        isDisabled = false;
        isDisabledTextureAdded = false;
        isButtonTextTextureAdded = false;
        buttonState = BUTTON;
        size = 1;
        sizeMove = false;
        animationMin = 1;
        animationMax = 1;
        isDisabledTexturePointer = false;
    }

    Button(Texture buttonTexture, Texture buttonTexturePushed) {
        buttonTextures[BUTTON] = buttonTexture;
        buttonTextures[PUSHEDBUTTON] = buttonTexturePushed;
        sizeX = (short) buttonTextures[BUTTON].getWidth();
        sizeY = (short) buttonTextures[BUTTON].getHeight();
        textureArePointer = true;
        defaultCreate();
    }

    Button(Texture buttonTexture, Texture buttonTexturePushed, float k) {
        buttonTextures[BUTTON] = buttonTexture;
        buttonTextures[PUSHEDBUTTON] = buttonTexturePushed;
        sizeX = (short)(buttonTextures[BUTTON].getWidth()*k);
        sizeY = (short)(buttonTextures[BUTTON].getHeight()*k);
        textureArePointer = true;
        defaultCreate();
    }

    /**
     * Draws with the state from the previous frame's stateCheck, so the pushed texture shows one
     * frame after the touch. The order matters: isPushed must be updated before wasPushedListener
     * compares it to prevIsPushed.
     */
    public void renderButton(SpriteBatch spriteBatch) {
        if (isActive) {
            isPushed = isButtonPushed();
            spriteBatch.draw(buttonTextures[buttonState], posX, posY, sizeX, sizeY);
            if (isButtonTextTextureAdded)
                spriteBatch.draw(buttonTextures[BUTTONTEXT], posX, posY, sizeX, sizeY);
            stateCheck();
            wasPushedListener();
        }
    }

    public void renderAnimatedButton(SpriteBatch spriteBatch) {
        if (isActive) {
            if (buttonState != DISABLEBUTTON){
            isPushed = isButtonPushed();
            // Offset is posX*(1-size)/4. For example, posX 400 and size 1.2 give 100-120 = -20, so
            // the button is drawn at 380 and 1.2 times wider. Touch testing still uses the
            // unscaled posX..posX+sizeX box.
            arX = (posX / 4f) - ((posX * size) / 4) ;
            arY = (posY / 4f) - ((posY * size) / 4);
            spriteBatch.draw(buttonTextures[buttonState], posX + arX, posY + arY, sizeX * size, sizeY * size);
            if (isButtonTextTextureAdded)
                spriteBatch.draw(buttonTextures[BUTTONTEXT], posX + arX, posY + arY, sizeX * size, sizeY * size);
            stateCheck();
            wasPushedListener();
                if (sizeMove){
                    // Size changes by 0.4 per second and reverses only after passing a limit, so
                    // it can overshoot by one frame's step. With min 0.9 and max 1.1, each sweep
                    // takes about 0.5 s.
                    size += Gdx.graphics.getDeltaTime() * 0.4f;
                    if (size > animationMax)
                        sizeMove = false;
                }
                else {
                    size -= Gdx.graphics.getDeltaTime() * 0.4f;
                    if (size < animationMin)
                        sizeMove = true;
                }
            }
            else
                renderButton(spriteBatch);
        }
    }

    /**
     * The bounds are inclusive on every edge, and Y is flipped by inputGetY to match drawing
     * coordinates. A disabled button never reports a touch.
     */
    public boolean isButtonPushed() {
        if (!isDisabled) {
            if (Gdx.input.isTouched()) {
                if (Gdx.input.getX() >= posX && Gdx.input.getX() <= posX + sizeX) {
                    if (inputGetY() >= posY && inputGetY() <= posY + sizeY) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void setPos(int posX, int posY) {
        this.posX = posX;
        this.posY = posY;
    }

    public int getPosX() {
        return posX;
    }

    public void setPosX(int posX) {
        this.posX = posX;
    }

    public int getPosY() {
        return posY;
    }

    public void setPosY(int posY) {
        this.posY = posY;
    }

    public short getSizeY() {
        return sizeY;
    }

    public void setSizeY(short sizeY) {
        this.sizeY = sizeY;
    }

    public short getSizeX() {
        return sizeX;
    }

    public void setSizeX(short sizeX) {
        this.sizeX = sizeX;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public boolean isPushed() {
        return isPushed;
    }

    public void setPushed(boolean pushed) {
        isPushed = pushed;
    }

    public float getAnimationMin() {
        return animationMin;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setAnimationMin(float animationMin) {
        this.animationMin = animationMin;
    }

    public float getAnimationMax() {
        return animationMax;
    }

    public void setAnimationMax(float animationMax) {
        this.animationMax = animationMax;
    }

    public void dispose(){
        if (!textureArePointer){
            buttonTextures[BUTTON].dispose();
            buttonTextures[PUSHEDBUTTON].dispose();
        }
        // True only for a texture loaded by addDisabledTexture (added, not a pointer). A texture
        // from setDisableButtonPointer (both true), or no texture at all (both false), is skipped.
        if (isDisabledTextureAdded != isDisabledTexturePointer)
            buttonTextures[DISABLEBUTTON].dispose();
        if (isButtonTextTextureAdded)
            buttonTextures[BUTTONTEXT].dispose();
    }

    /**
     * Turns the top-origin touch Y into bottom-origin drawing Y. For example, screen height 1920
     * and touch Y 100 give 1820.
     */
    public static int inputGetY(){
        return Gdx.graphics.getHeight() - Gdx.input.getY();
    }

    /**
     * Reading consumes the latch, so each click returns true exactly once.
     */
    public boolean wasPushed() {
        if (wasPushed){
            wasPushed = false;
            return true;
        }
        else
            return false;
    }

    private void wasPushedListener(){
        // A falling edge counts as a click only if the last pointer position is still inside the
        // bounds. Sliding off the button ends isPushed with the pointer outside, so no click is
        // latched.
        if (prevIsPushed && !isPushed){
            if (Gdx.input.getX() >= posX && Gdx.input.getX() <= posX + sizeX) {
                if (inputGetY() >= posY && inputGetY() <= posY + sizeY)
                    wasPushed = true;
            }
        }
        prevIsPushed = isPushed;
    }

    private void stateCheck(){
        if (!isDisabled) {
            // While disabled, buttonState stays DISABLEBUTTON and touches cannot change it.
            if (!isPushed)
                buttonState = BUTTON;
            else
                buttonState = PUSHEDBUTTON;
        }
    }

    /**
     * Needs a disabled texture first; without one it only prints and leaves the state unchanged.
     */
    public void disableButton(){
        if (isDisabledTextureAdded) {
            isDisabled = true;
            buttonState = DISABLEBUTTON;
        } else
            System.out.println("ERROR!!! Disabled texture doesn't exist! Can't do this operation.");
    }

    public void enableButton(){
        if (isDisabledTextureAdded) {
            isDisabled = false;
            buttonState = BUTTON;
        } else
            System.out.println("ERROR!!! Disabled texture doesn't exist! Can't do this operation.");
    }

    /**
     * The loaded texture is owned by this button and released in dispose.
     */
    public void addDisabledTexture(String address){
        buttonTextures[DISABLEBUTTON] = new Texture(address);
        isDisabledTextureAdded = true;
    }

    /**
     * The overlay is drawn over the base texture with the same bounds and is disposed with the
     * button.
     */
    public void addTextTexture(String address){
        buttonTextures[BUTTONTEXT] = new Texture(address);
        isButtonTextTextureAdded = true;
    }

    public void setMinMaxAnimation(float minSize, float maxSize){
        animationMax = maxSize;
        animationMin = minSize;
    }

    /**
     * The caller keeps ownership of this texture, and dispose skips it.
     */
    void setDisableButtonPointer(Texture disabledTexture){
        buttonTextures[DISABLEBUTTON] = disabledTexture;
        isDisabledTexturePointer = true;
        isDisabledTextureAdded = true;
    }
}
