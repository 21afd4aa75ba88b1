/*
 * Runs the full-screen cricket game canvas: it scales each image and sprite sheet it uses to the
 * device screen, owns the match components and their timers, and routes painting, key presses and
 * touches according to the static gameState. startGame resets scores and components and starts a
 * shared 10 ms timer plus each component's own timer, and stop cancels them all. During play,
 * paint draws the field and the components for the current turn. When beginResultPhase sets
 * waitingForTap, taps first show the player list, then the target, then switchTurn swaps sides
 * once before the second innings ends in the options state. Ad images and URLs arrive through the
 * AdListener callbacks and are drawn over whichever state is painted.
 */
package DrateRio;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import unnamed.AdListener;
import unnamed.GameState;
import unnamed.BatterAnimator;
import unnamed.MatchScreen;
import unnamed.MatchSetupScreen;
import unnamed.ShotScreen;
import unnamed.CollisionCounter;
import unnamed.SpriteAnimator;

public final class GameCanvas extends Canvas implements AdListener {

    /**
     * Raw text read from storage under "MAXscore" when a game starts; stays empty when nothing is
     * stored.
     */
    private String maxScore = "";

    /**
     * Taken once from ScreenSize in the static block; every layout size and position below is
     * derived from these two values.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * State codes compared against gameState: 0 is the match setup menu, STATE_GAME is play,
     * STATE_OPTIONS and STATE_HELP pick the other screens that paint and input are sent to.
     */
    public static int STATE_GAME;
    private static int STATE_OPTIONS;
    public static int STATE_HELP;
    /**
     * Shared across all instances, so screens holding any canvas see the same current state.
     */
    public static int gameState;

    // Selection cursor: 0 = top ad, gameAreaIndex = game area, gameAreaIndex + 1 = bottom ad
    private int gameAreaIndex = 1;
    /**
     * Moved by the key handlers between minSelection and maxSelection, wrapping at both ends; set
     * directly by pointerPressed depending on where the touch lands.
     */
    private int selectedIndex = 1;
    /**
     * With the defaults (top slot off, bottom on, gameAreaIndex 1) the constructor sets
     * minSelection to 1 and maxSelection to 2, so the cursor alternates between the game area and
     * the bottom ad.
     */
    private int minSelection;
    private int maxSelection;
    // Which ad slots are shown: {top, bottom}
    private static boolean[] adSlotsEnabled;

    /**
     * Stays 0 until assigned elsewhere; while 0, paint draws neither side's components and touches
     * go to bowlingInput, because only TURN_BATTING is tested there.
     */
    public int turn = 0;
    public int TURN_BATTING = 1;
    public int TURN_BOWLING = 2;
    public Fonts introPanel;
    /**
     * Cleared by sizeChanged when the reported size differs from ScreenSize; while false, paint
     * shows only the warning text and all input handlers do nothing.
     */
    private boolean orientationOk = true;
    private Image backgroundImage;
    private Image adFallbackImage;
    /**
     * 15 on screens shorter than 320 pixels, otherwise 0; it moves the bottom ad bar down (and the
     * top ad up) so the bars take less room on small screens.
     */
    public static int layoutOffset;
    /**
     * Null whenever no game is running; startGame only creates a timer when this is null, so stop
     * must null it after cancel, since a cancelled java.util.Timer cannot be scheduled again.
     */
    private Timer gameTimer;
    public ApplicationMidlet midlet;
    private OptionsScreen optionsScreen;
    /**
     * Smaller and larger screen dimension, so sizes based on them come out the same whether the
     * device is portrait or landscape.
     */
    private int shortSide = 0;
    private int longSide = 0;
    public static int adBarHeight = 50;
    private MatchSetupScreen menuScreen;
    public Settings helpScreen;
    public SpriteAnimator battingInput;
    public ShotScreen bowlingInput;
    private CollisionCounter overlayPanel;
    public BatterAnimator bowlingField;
    public GameState battingField;
    public MatchScreen scoreboard;
    public static Sprite carSprite;
    public static Sprite carSpriteAlt;
    public static Sprite groundSprite;
    public static Sprite tossSprite;
    public static Image carImage;
    public static Image carImageAlt;
    public static Image leftControlImage;
    public static Image rightControlImage;
    public static Image okControlImage;
    private static Image groundsImage;
    private static Image sessionImage;
    private static Image groundPatchImage;
    public int teamChoice = 1;
    public int opponentChoice = 1;
    public int oversChoice = 1;
    public int groundChoice = 1;
    private static Image pitchImage;
    public static Image backPanelImage;
    public static Image targetPanelImage;
    private Sprite rightSprite;
    private Sprite leftSprite;
    private Image wicketImage;
    public static Sprite wicketSprite;
    public static Sprite scoreSprite;
    private Image battingStyleImage;
    public static Sprite battingStyleSprite;
    public static Sprite bowlingStyleSprite;
    public static Sprite playerSprite;
    public static Sprite bowlerSprite;
    public static Sprite ballSprite;
    public static Sprite keeperSprite;
    public static Sprite ballSpriteAlt;
    private Image ballImage;
    public Image scoreImage;
    public Image keeperSlipperImage;
    private Image keeperImage;
    private Image bowlingStyleImage;
    private Image playerImage;
    private Image bowlerImage;
    private Image runnerImage;
    private Image umpireImage;
    /**
     * Set by beginResultPhase at the end of an innings; while true, paint draws the result panels
     * instead of the field and taps count toward switchTurn.
     */
    private boolean waitingForTap;
    /**
     * Number of taps since waitingForTap was set: 0 shows the player list, 1 shows the target
     * panel, and reaching 2 calls switchTurn.
     */
    private int tapCount = 0;
    /**
     * Recorded by switchTurn as scoreboard.totalScore + 1 for the side that just finished, for
     * example 87 runs gives 88.
     */
    public int battingScore = 0;
    public int bowlingScore = 0;
    /**
     * 0 during the first innings and set to 1 by switchTurn; once it is 1, the next end of innings
     * or tap sends the game to STATE_OPTIONS.
     */
    public int secondInnings = 0;

    static {
        // Runs once when the class loads, before any constructor, so the static sizes and states
        // are set before the constructor reads them.
        Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        screenHeight = ScreenSize.height;
        screenWidth = ScreenSize.width;
        STATE_GAME = 1;
        STATE_OPTIONS = 2;
        STATE_HELP = 4;
        gameState = 0;
        // Index 0 is the top ad slot and index 1 the bottom one; only the bottom slot is on.
        adSlotsEnabled = new boolean[]{false, true};
        layoutOffset = 0;
        adBarHeight = 50;
    }

    /**
     * Called by the platform when the canvas size changes; play resumes only once the size again
     * equals the values the layout was scaled for.
     */
    protected final void sizeChanged(int width, int height) {
        if (width == ScreenSize.width && height == ScreenSize.height) {
            orientationOk = true;
        } else {
            orientationOk = false;
        }
    }

    /**
     * Image loads come first because the sprite loaders, the pitch sprites and the later
     * components all draw on them; the match components are created last with this canvas passed
     * in.
     */
    public GameCanvas(ApplicationMidlet midlet) {
        setFullScreenMode(true);
        // Picks the bar offset from the height; for example a 240-pixel-high screen gets offset
        // 15, putting the bottom bar's top at 240 - 50 + 15 = 205.
        if (screenHeight < 320) {
            Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
            layoutOffset = 0xF;
        } else {
            Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
            layoutOffset = 0;
        }
        if (screenWidth < screenHeight) {
            shortSide = screenWidth;
            longSide = screenHeight;
        } else {
            shortSide = screenHeight;
            longSide = screenWidth;
        }
        this.midlet = midlet;
        this.introPanel = new Fonts();
        this.optionsScreen = new OptionsScreen(this, midlet);
        helpScreen = new Settings(midlet);
        GameCanvas canvas = this;
        // Each resource is loaded in its own try so a missing or unreadable file leaves only that
        // image null instead of stopping the rest of the setup.
        try {
            backPanelImage = AdImages.scaleImage(Image.createImage("/res/item/drawble/backPanel.png"), screenWidth, screenHeight);
        } catch (Exception e) {
        }
        try {
            targetPanelImage = AdImages.scaleImage(Image.createImage("/res/item/drawble/backPanel_1.png"), (int) (0.8333333333333334 * ((double) screenWidth)), (int) (0.625 * ((double) screenHeight)));
        } catch (Exception e) {
        }
        try {
            canvas.adFallbackImage = AdImages.scaleImage(Image.createImage("/res/add.png"), screenWidth, 50);
        } catch (Exception e) {
        }
        try {
            canvas.backgroundImage = AdImages.scaleImage(Image.createImage("/res/background.png"), screenWidth, screenHeight);
        } catch (Exception e) {
        }
        try {
            // The three control buttons share one size: for a 240 by 320 screen, 240 / 6 = 40 wide
            // and 0.103125 * 320 = 33 high.
            leftControlImage = AdImages.scaleImage(Image.createImage("/res/item/controls/left.png"), (int) (0.16666666666666663 * ((double) canvas.shortSide)), (int) (0.103125 * ((double) canvas.longSide)));
        } catch (Exception e) {
        }
        try {
            okControlImage = AdImages.scaleImage(Image.createImage("/res/item/controls/ok.png"), (int) (0.16666666666666663 * ((double) canvas.shortSide)), (int) (0.103125 * ((double) canvas.longSide)));
        } catch (Exception e) {
        }
        try {
            rightControlImage = AdImages.scaleImage(Image.createImage("/res/item/controls/right.png"), (int) (0.16666666666666663 * ((double) canvas.shortSide)), (int) (0.103125 * ((double) canvas.longSide)));
        } catch (Exception e) {
        }
        try {
            groundPatchImage = AdImages.scaleImage(Image.createImage("/res/item/drawble/animation/ground_patch.png"), canvas.shortSide, canvas.longSide);
        } catch (Exception e) {
        }
        try {
            AdImages.scaleImage(Image.createImage("/res/item/drawble/animation/stadium.png"), (int) (1.333333333333333 * ((double) canvas.shortSide)), (int) (0.434375 * ((double) canvas.longSide)));
        } catch (Exception e) {
        }
        try {
            pitchImage = AdImages.scaleImage(Image.createImage("/res/item/drawble/animation/pitch.png"), (int) (0.5 * ((double) canvas.shortSide)), canvas.longSide);
        } catch (Exception e) {
        }
        try {
            canvas.scoreImage = AdImages.scaleImage(Image.createImage("/res/item/drawble/score.png"), canvas.shortSide, (int) (0.0625 * ((double) canvas.longSide)));
        } catch (Exception e) {
        }
        try {
            canvas.keeperSlipperImage = AdImages.scaleImage(Image.createImage("/res/item/drawble/Keeper/sliper.png"), (int) (0.2625 * ((double) canvas.shortSide)) / 2, (int) (0.20625 * ((double) canvas.longSide)) / 2);
        } catch (Exception e) {
        }
        try {
            canvas.runnerImage = AdImages.scaleImage(Image.createImage("/res/item/drawble/player/runner.png"), (int) (0.15 * ((double) canvas.shortSide)), (int) (0.24375 * ((double) canvas.longSide) * 0.75d));
        } catch (Exception e) {
        }
        try {
            canvas.umpireImage = AdImages.scaleImage(Image.createImage("/res/item/drawble/player/umpire.png"), (int) (0.2333333333333333 * ((double) canvas.shortSide)), (int) (0.3125 * ((double) canvas.longSide) * 0.75d));
        } catch (Exception e) {
        }
        GameCanvas canvas2 = canvas;
        // The pitch image is used whole as a single frame; the left and right sprites share it,
        // and paint mirrors the right one to form the full pitch.
        canvas.leftSprite = new Sprite(pitchImage, pitchImage.getWidth(), pitchImage.getHeight());
        canvas2.rightSprite = new Sprite(pitchImage, pitchImage.getWidth(), pitchImage.getHeight());
        loadCarSprites();
        loadGroundSprites();
        loadSessionSprite();
        canvas2.loadWicketSprite();
        canvas2.loadStyleSprites();
        canvas2.loadBallSprite();
        canvas2.loadPlayerSprite();
        canvas2.loadBowlerSprite();
        canvas2.loadKeeperSprite();
        loadScoreSprite();
        loadTossSprite();
        canvas.helpScreen.initLayout(canvas.shortSide, canvas.longSide);
        this.orientationOk = true;
        GameCanvas canvas3 = this;
        // Limits the selection cursor to the ad slots that are actually shown, using the slot
        // flags from the static block.
        if (adSlotsEnabled[0]) {
            canvas3.minSelection = 0;
        } else {
            canvas3.minSelection = 1;
        }
        if (adSlotsEnabled[1]) {
            canvas3.maxSelection = canvas3.gameAreaIndex + 1;
        } else {
            canvas3.maxSelection = canvas3.gameAreaIndex;
        }
        this.menuScreen = new MatchSetupScreen(this);
        this.battingInput = new SpriteAnimator(midlet, this);
        this.bowlingInput = new ShotScreen(midlet, this);
        this.bowlingField = new BatterAnimator(midlet, this);
        this.battingField = new GameState(midlet, this);
        this.scoreboard = new MatchScreen(midlet, this);
        this.overlayPanel = new CollisionCounter(midlet, this);
    }

    /**
     * Cancels the shared timer and each component's timer; calling it when no game has started
     * throws, because gameTimer is null then.
     */
    public final void stop() {
        this.gameTimer.cancel();
        this.gameTimer = null;
        this.battingInput.stopTimer();
        this.bowlingInput.stopTimer();
        this.bowlingField.stop();
        this.battingField.stop();
        this.overlayPanel.stop();
    }

    /**
     * Returns gameState to the setup menu and clears every score, tap counter and component before
     * any timer is started, so the first tick sees a fresh match.
     */
    final void startGame() {
        gameState = 0;
        this.waitingForTap = false;
        this.maxScore = JSON.read("MAXscore");
        // A stored value that does not parse as an integer is ignored, and an empty one is not
        // parsed at all.
        if (this.maxScore.length() != 0) {
            try {
                Integer.parseInt(this.maxScore);
            } catch (Exception e) {
            }
        }
        this.tapCount = 0;
        this.battingScore = 0;
        this.bowlingScore = 0;
        this.battingInput.resetAnimation();
        this.bowlingInput.reset();
        this.bowlingField.reset();
        this.battingField.reset();
        this.secondInnings = 0;
        this.scoreboard.reset();
        // Reuses a running timer rather than scheduling a second GameTimerTask; the task runs
        // every 10 ms after a 10 ms delay.
        if (this.gameTimer == null) {
            this.gameTimer = new Timer();
            this.gameTimer.schedule(new GameTimerTask(this), 10, 10);
        }
        this.battingInput.startTimer();
        this.bowlingInput.startTimer();
        this.bowlingField.start();
        this.battingField.start();
        this.overlayPanel.start();
    }

    protected final void hideNotify() {
        super.hideNotify();
    }

    /**
     * Builds a four-frame sheet: for a 240 by 320 screen, each frame is 70 by 60 before halving,
     * so the image is 280 / 2 = 140 wide and 30 high, giving frames 35 wide.
     */
    private static void loadCarSprites() {
        try {
            int i = (int) (((double) screenWidth) * 0.2916666666666667d);
            int i2 = i * 4;
            int i3 = (int) (((double) screenHeight) * 0.1875d);
            carImage = AdImages.scaleImage(Image.createImage("/res/item/drawble/carsprite.png"), i2 / 2, i3 / 2);
            carImageAlt = AdImages.scaleImage(Image.createImage("/res/item/drawble/carsprite_1.png"), i2 / 2, i3 / 2);
            carSprite = new Sprite(carImage, carImage.getWidth() / 4, carImage.getHeight());
            carSpriteAlt = new Sprite(carImageAlt, carImageAlt.getWidth() / 4, carImageAlt.getHeight());
        } catch (Exception e) {
        }
    }

    /**
     * Four frames, each screenWidth * 5 / 12 wide; for a 240-pixel width that is 100, so the sheet
     * is 400 wide and each frame 100.
     */
    private static void loadGroundSprites() {
        try {
            int i = (int) (((double) screenWidth) * 0.4166666666666667d);
            int i2 = i * 4;
            Image image = AdImages.scaleImage(Image.createImage("/res/item/drawble/grounds.png"), i2, (int) (0.3125d * ((double) screenHeight)));
            groundsImage = image;
            groundSprite = new Sprite(image, groundsImage.getWidth() / 4, groundsImage.getHeight());
        } catch (Exception e) {
        }
    }

    /**
     * Same frame size as the grounds sheet but with two frames, so the image is twice one frame
     * wide.
     */
    private static void loadTossSprite() {
        try {
            int i = (int) (((double) screenWidth) * 0.4166666666666667d);
            int i2 = i * 2;
            Image image = AdImages.scaleImage(Image.createImage("/res/item/drawble/toss.png"), i2, (int) (0.3125d * ((double) screenHeight)));
            tossSprite = new Sprite(image, image.getWidth() / 2, image.getHeight());
        } catch (Exception e) {
        }
    }

    /**
     * Four frames, each a twentieth of the screen width; for 240 pixels that is 12, giving a
     * 48-pixel-wide sheet.
     */
    private void loadWicketSprite() {
        try {
            int i = (int) (((double) screenWidth) * 0.05d);
            int i2 = i * 4;
            int i3 = (int) (((double) screenHeight) * 0.09375d);
            this.wicketImage = AdImages.scaleImage(Image.createImage("/res/item/drawble/animation/wicket.png"), i2, i3);
            wicketSprite = new Sprite(this.wicketImage, this.wicketImage.getWidth() / 4, this.wicketImage.getHeight());
        } catch (Exception e) {
        }
    }

    /**
     * Eight frames of screenWidth * 5 / 12 each, with the sheet height matching the grounds and
     * toss sheets.
     */
    private static void loadScoreSprite() {
        try {
            int i = (int) (((double) screenWidth) * 0.4166666666666667d);
            int i2 = i * 8;
            Image image = AdImages.scaleImage(Image.createImage("/res/item/drawble/animation/scoresprite.png"), i2, (int) (0.3125d * ((double) screenHeight)));
            scoreSprite = new Sprite(image, image.getWidth() / 8, image.getHeight());
        } catch (Exception e) {
        }
    }

    /**
     * Five frames; for a 240 by 320 screen each is 0.15 * 240 * 0.75 = 27 wide, and the height is
     * 0.2 * 320 * 0.6 = 38 after truncation.
     */
    private void loadKeeperSprite() {
        try {
            int i = (int) (0.15d * ((double) screenWidth) * 0.75d);
            int i2 = i * 5;
            int i3 = (int) ((0.2d * ((double) screenHeight)) * 0.6d);
            this.keeperImage = AdImages.scaleImage(Image.createImage("/res/item/drawble/Keeper/keeper.png"), i2, i3);
            keeperSprite = new Sprite(this.keeperImage, this.keeperImage.getWidth() / 5, this.keeperImage.getHeight());
        } catch (Exception e) {
        }
    }

    /**
     * Scales the session sheet the same way as the grounds sheet, with four frames.
     */
    private static void loadSessionSprite() {
        try {
            int i = (int) (((double) screenWidth) * 0.4166666666666667d);
            int i2 = i * 4;
            Image image = AdImages.scaleImage(Image.createImage("/res/item/drawble/session.png"), i2, (int) (0.3125d * ((double) screenHeight)));
            sessionImage = image;
            new Sprite(image, sessionImage.getWidth() / 4, sessionImage.getHeight());
        } catch (Exception e) {
        }
    }

    /**
     * The batting and bowling style sheets share one size: six frames, each a sixth of the screen
     * width, one eighth of the screen high.
     */
    private void loadStyleSprites() {
        try {
            int i = (int) (((double) screenWidth) * 0.16666666666666663d) * 6;
            int i2 = (int) (((double) screenHeight) * 0.125d);
            Image image = AdImages.scaleImage(Image.createImage("/res/item/drawble/BattingStyle.png"), i, i2);
            this.battingStyleImage = image;
            battingStyleSprite = new Sprite(image, this.battingStyleImage.getWidth() / 6, this.battingStyleImage.getHeight());
            Image image2 = AdImages.scaleImage(Image.createImage("/res/item/drawble/bowlingStyle.png"), i, i2);
            this.bowlingStyleImage = image2;
            bowlingStyleSprite = new Sprite(image2, this.bowlingStyleImage.getWidth() / 6, this.bowlingStyleImage.getHeight());
        } catch (Exception e) {
        }
    }

    /**
     * Twenty-one frames; for a 240 by 320 screen each frame is 75 wide, so the sheet is 1575 wide,
     * and the height is 75 * 0.75 = 56 after truncation.
     */
    private void loadPlayerSprite() {
        try {
            int i = (int) (((double) screenWidth) * 0.3125d);
            int i2 = i * 21;
            int i3 = (int) ((((double) screenHeight) * 0.234375d) * 0.75d);
            this.playerImage = AdImages.scaleImage(Image.createImage("/res/item/drawble/player/player1.png"), i2, i3);
            playerSprite = new Sprite(this.playerImage, this.playerImage.getWidth() / 21, this.playerImage.getHeight());
        } catch (Exception e) {
        }
    }

    /**
     * Eight frames, each 0.6 of the player frame width; for a 240-pixel width that is 45, giving a
     * 360-pixel-wide sheet.
     */
    private void loadBowlerSprite() {
        try {
            int i = (int) ((((double) screenWidth) * 0.3125d) * 0.6d);
            int i2 = i * 8;
            int i3 = (int) ((((double) screenHeight) * 0.234375d) * 0.8d);
            this.bowlerImage = AdImages.scaleImage(Image.createImage("/res/item/drawble/Bowler/bowler.png"), i2, i3);
            bowlerSprite = new Sprite(this.bowlerImage, this.bowlerImage.getWidth() / 8, this.bowlerImage.getHeight());
        } catch (Exception e) {
        }
    }

    /**
     * Seven frames; both ball sprites share one scaled image but keep their own frame and
     * position.
     */
    private void loadBallSprite() {
        try {
            int i = (int) ((((double) screenWidth) * 0.0625d) * 0.75d);
            int i2 = i * 7;
            int i3 = (int) ((((double) screenHeight) * 0.125d) * 0.75d);
            Image image = AdImages.scaleImage(Image.createImage("/res/item/drawble/Bowler/ball-sprite.png"), i2, i3);
            this.ballImage = image;
            ballSprite = new Sprite(image, this.ballImage.getWidth() / 7, this.ballImage.getHeight());
            ballSpriteAlt = new Sprite(this.ballImage, this.ballImage.getWidth() / 7, this.ballImage.getHeight());
        } catch (Exception e) {
        }
    }

    /**
     * Anchor values come from Graphics: 3 centres an image on the point, 17 centres text
     * horizontally at its top, 20 is top-left, 33 bottom-centre, 36 bottom-left and 40
     * bottom-right.
     */
    public final void paint(Graphics graphics) {
        if (!this.orientationOk) {
            int width = getWidth();
            int height = getHeight();
            graphics.setColor(25, 25, 25);
            graphics.fillRect(0, 0, width, height);
            graphics.setColor(255, 255, 255);
            // Uses the canvas's current size rather than the stored screen size, because the two
            // differ whenever this branch runs.
            graphics.drawString("screen orientation change", width / 2, 55, 17);
            graphics.drawString("is not supported", width / 2, 75, 17);
            graphics.drawString("Please switch back to", width / 2, 95, 17);
            graphics.drawString("previous screen orientation", width / 2, 115, 17);
            return;
        }
        graphics.setColor(25, 25, 25);
        graphics.fillRect(0, 0, screenWidth, screenHeight);
        graphics.drawImage(this.backgroundImage, screenWidth / 2, screenHeight / 2, 3);
        // The clip is reset to the whole screen after the background so clips left by a previous
        // frame don't hide later drawing.
        graphics.setClip(0, 0, screenWidth, screenHeight);
        graphics.setColor(255, 255, 255);
        if (gameState == STATE_GAME) {
            Graphics graphics3 = graphics;
            GameCanvas canvas2 = this;
            // Draws back to front: ground patch, the two pitch halves, the overlay panel, runner
            // and umpire, the components for the current turn, then the scoreboard on top.
            if (!canvas2.waitingForTap) {
                Graphics graphics4 = graphics3;
                graphics4.drawImage(groundPatchImage, screenWidth / 2, screenHeight / 2, 3);
                Graphics graphics5 = graphics3;
                GameCanvas canvas4 = this;
                this.leftSprite.setFrame(0);
                canvas4.leftSprite.setPosition(0, 0);
                canvas4.leftSprite.paint(graphics5);
                // Setting TRANS_MIRROR on every frame keeps the right half mirrored even though
                // the sprite is repositioned each time.
                canvas4.rightSprite.setTransform(Sprite.TRANS_MIRROR);
                canvas4.rightSprite.setFrame(0);
                canvas4.rightSprite.setPosition(screenWidth / 2, 0);
                canvas4.rightSprite.paint(graphics5);
                this.overlayPanel.paint(graphics3);
                Graphics graphics6 = graphics3;
                GameCanvas canvas5 = this;
                // The runner and umpire are placed relative to the top of the bottom ad bar, so
                // layoutOffset moves them together with the bar.
                graphics6.drawImage(canvas5.runnerImage, (screenWidth * 3) / 4, ((screenHeight - 50) + layoutOffset) - (canvas5.runnerImage.getHeight() / 2), 40);
                graphics6.drawImage(canvas5.umpireImage, (screenWidth / 2) + (canvas5.umpireImage.getWidth() / 4), (screenHeight - 50) + layoutOffset, 33);
                if (canvas2.turn == canvas2.TURN_BATTING) {
                    canvas2.battingInput.paintAnimation(graphics3);
                    canvas2.battingField.paint(graphics3);
                } else if (canvas2.turn == canvas2.TURN_BOWLING) {
                    canvas2.bowlingInput.paint(graphics3);
                    canvas2.bowlingField.paint(graphics3);
                }
                canvas2.scoreboard.drawMatchScreen(graphics3);
            }
            if (canvas2.waitingForTap) {
                if (canvas2.tapCount == 0) {
                    canvas2.scoreboard.drawPlayerList(graphics3);
                }
                if (canvas2.tapCount == 1) {
                    // The target is one run more than the finished innings' total, for example 120
                    // becomes 121; this is the same value switchTurn records.
                    int i = canvas2.scoreboard.totalScore + 1;
                    graphics3.drawImage(targetPanelImage, screenWidth / 2, screenHeight / 2, 3);
                    graphics3.drawString(new StringBuffer().append("Target Score   :").append(i).toString(), screenWidth / 2, (screenHeight / 2) - 20, 17);
                    graphics3.drawString("TOUCH TO Continue", screenWidth / 2, (screenHeight / 2) + 10, 17);
                }
            }
        } else if (gameState == STATE_OPTIONS) {
            this.optionsScreen.paint(graphics);
        } else if (gameState == 0) {
            this.menuScreen.paint(graphics);
        } else if (gameState == STATE_HELP) {
            helpScreen.paint(graphics);
        }
        Graphics graphics7 = graphics;
        GameCanvas canvas6 = this;
        try {
            // Runs in every state: a yellow highlight two pixels above the bottom bar marks the
            // bottom ad as selected, then the enabled ad images are drawn; any exception thrown
            // while drawing the ads is caught so the corner image below is still drawn.
            if (canvas6.selectedIndex == canvas6.gameAreaIndex + 1) {
                graphics7.setColor(246, 234, 46);
                graphics7.fillRect(0, ((screenHeight - 50) - 2) + layoutOffset, Links.topAdImage.getWidth(), Links.topAdImage.getHeight());
            }
            if (adSlotsEnabled[0]) {
                graphics7.drawImage(Links.topAdImage, 0, 50 - layoutOffset, 36);
            }
            if (adSlotsEnabled[1]) {
                graphics7.drawImage(Links.bottomAdImage, 0, (screenHeight - 50) + layoutOffset, 20);
            }
        } catch (Exception e) {
        }
        graphics.drawImage(AdImages.cornerAdImage, screenWidth - AdImages.cornerAdImage.getWidth(), screenHeight - AdImages.cornerAdImage.getHeight(), 20);
    }

    /**
     * Starts the tap sequence after an innings; if secondInnings is already 1, the options state
     * wins over the help state chosen just before it.
     */
    public final void beginResultPhase() {
        if (Settings.content != null) {
            gameState = STATE_HELP;
        }
        this.waitingForTap = true;
        if (this.secondInnings == 1) {
            gameState = STATE_OPTIONS;
        }
    }

    /**
     * serviceRepaints blocks until the queued paint has run, so callers see the new frame drawn
     * before they continue.
     */
    public final void requestRedraw() {
        repaint();
        serviceRepaints();
    }

    /**
     * Key code -7 returns to the menu screen and -5 acts on the current selection; -2 moves the
     * cursor forward and -1 back, wrapping between minSelection and maxSelection. For example,
     * from 2 with maximum 2, -2 wraps to 1.
     */
    protected final void keyPressed(int keyCode) {
        if (this.orientationOk) {
            if (gameState == STATE_GAME) {
                switch (keyCode) {
                    case -7:
                        this.midlet.StartMenuScreen();
                        break;
                    case -5:
                        this.advanceTurn();
                        break;
                    case -2:
                        this.selectedIndex++;
                        if (this.selectedIndex > this.maxSelection) {
                            this.selectedIndex = this.minSelection;
                            break;
                        }
                        break;
                    case -1:
                        this.selectedIndex--;
                        if (this.selectedIndex < this.minSelection) {
                            this.selectedIndex = this.maxSelection;
                            break;
                        }
                        break;
                }
            } else if (gameState == 0) {
                this.menuScreen.handleKey(keyCode);
            } else if (gameState == STATE_HELP) {
                helpScreen.handleKey(keyCode);
            } else {
                this.optionsScreen.handleKey(keyCode);
            }
            // Redraws after every key while the orientation matches, whichever screen handled it.
            requestRedraw();
        }
    }

    protected final void keyReleased(int i) {
    }

    /**
     * Acts on the selection: either ad slot opens the ad link, and the game area counts a tap only
     * while waiting for one, switching turns on the second tap.
     */
    private void advanceTurn() {
        if (this.selectedIndex == 0) {
            openAdLink();
        } else if (this.selectedIndex == this.gameAreaIndex + 1) {
            openAdLink();
        } else if (this.waitingForTap) {
            this.tapCount++;
            System.out.println(new StringBuffer().append("count").append(this.tapCount).toString());
            if (this.tapCount > 1) {
                switchTurn();
            }
        }
    }

    /**
     * On the first call it records the finished side's target, swaps turn, resets every component
     * and the tap state, and marks the second innings; any later call only moves to STATE_OPTIONS.
     * With turn still 0 the else branch runs, so batting starts and the target goes to
     * bowlingScore.
     */
    private void switchTurn() {
        if (this.secondInnings == 1) {
            gameState = STATE_OPTIONS;
            return;
        }
        if (this.turn == this.TURN_BATTING) {
            this.battingScore = this.scoreboard.totalScore + 1;
            this.turn = this.TURN_BOWLING;
        } else {
            this.turn = this.TURN_BATTING;
            this.bowlingScore = this.scoreboard.totalScore + 1;
        }
        this.tapCount = 0;
        this.waitingForTap = false;
        this.battingInput.resetAnimation();
        this.bowlingField.reset();
        this.bowlingInput.reset();
        this.battingField.reset();
        this.scoreboard.reset();
        this.secondInnings = 1;
    }

    /**
     * A press in the bottom-right corner (right of the corner image and below the top of the ad
     * bar) returns to the menu; other presses at or below that line select the bottom ad, and
     * presses above go to the game. In the menu state presses are ignored, since pointerReleased
     * handles that screen.
     */
    protected final void pointerPressed(int x, int y) {
        if (this.orientationOk) {
            if (gameState == STATE_GAME) {
                if (x <= screenWidth - AdImages.cornerAdImage.getWidth() || y <= (screenHeight - 50) + layoutOffset) {
                    if (y >= (screenHeight - 50) + layoutOffset) {
                        System.out.println("Bottum ADS");
                        this.selectedIndex = this.gameAreaIndex + 1;
                        this.advanceTurn();
                    } else {
                        this.selectedIndex = this.gameAreaIndex;
                        // Game input is only passed on during play; while waiting for a tap the
                        // touch just advances the result panels.
                        if (!this.waitingForTap) {
                            if (this.turn == this.TURN_BATTING) {
                                this.battingInput.handleTouch(x, y);
                            } else {
                                this.bowlingInput.pressPointer(x, y);
                            }
                        }
                        if (this.waitingForTap) {
                            this.tapCount++;
                            System.out.println(new StringBuffer().append("count").append(this.tapCount).toString());
                            if (this.tapCount > 1) {
                                this.switchTurn();
                            }
                        }
                    }
                } else {
                    this.midlet.StartMenuScreen();
                }
                this.requestRedraw();
            } else if (gameState == 0) {
            } else {
                if (gameState == STATE_HELP) {
                    helpScreen.handlePointer(x, y);
                } else {
                    this.optionsScreen.handlePointer(x, y);
                }
            }
        }
    }

    /**
     * The corner check uses the corner image's height, so it applies in every state, including the
     * menu; otherwise only the menu state handles releases.
     */
    protected final void pointerReleased(int x, int y) {
        if (this.orientationOk) {
            if (x > screenWidth - AdImages.cornerAdImage.getWidth() && y > screenHeight - AdImages.cornerAdImage.getHeight()) {
                this.midlet.StartMenuScreen();
            } else if (gameState == 0) {
                this.menuScreen.handlePointer(x, y);
            }
        }
    }

    protected final void pointerDragged(int i, int i2) {
    }

    /**
     * Element 0 must be the image and element 1 its URL; both slots get the same pair, and a null
     * image falls back to the bundled ad image and the publisher URL.
     */
    public final void adsReceived(Vector vector) {
        Links.bottomAdImage = (Image) vector.elementAt(0);
        Links.bottomAdUrl = (String) vector.elementAt(1);
        Links.topAdImage = (Image) vector.elementAt(0);
        Links.topAdUrl = (String) vector.elementAt(1);
        if (Links.bottomAdImage == null) {
            Links.bottomAdImage = this.adFallbackImage;
            Links.bottomAdUrl = "http://www.publisher.example/";
        }
        if (Links.topAdImage == null) {
            Links.topAdImage = this.adFallbackImage;
            Links.topAdUrl = "http://www.publisher.example/";
        }
        requestRedraw();
    }

    /**
     * Puts the bundled fallback image and publisher URL in both slots so the ad bars still have
     * something to draw.
     */
    public final void adsReceivedError(int i) {
        try {
            Links.bottomAdImage = this.adFallbackImage;
            Links.topAdImage = this.adFallbackImage;
            Links.bottomAdUrl = "http://www.publisher.example/";
            Links.topAdUrl = "http://www.publisher.example/";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the bottom slot's URL to the platform; any failure, such as the request being refused,
     * is ignored and play continues.
     */
    private void openAdLink() {
        try {
            this.midlet.platformRequest(Links.bottomAdUrl);
        } catch (Exception e) {
        }
    }
}
