/*
 * A 3D archery game for Android built as a Processing sketch. draw() runs a state machine keyed by
 * the integer menu and calls one screen method per frame, while mouseReleased() switches states
 * and edits the shared fields. During a match, lancioio() (the human, aiming by tilt through
 * mira()) or lanciocomp() (the computer) turns the aim point x,y into a launch velocity. Once fire
 * is set, fire() moves the current arrow under growing gravity and wind, tests it against the
 * target, and lets score() record the points. reset() readies the next arrow and, after three,
 * advances player and round; reset2() and reset3() clear a match, and reset2() also steps the
 * tournament bracket built by torneo() to torneo4(). Settings, money, ratings and owned equipment
 * live as strings in dati, which is loaded from and saved to a text file on external storage.
 */
package processing.test.bow3d48;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;

import apwidgets.APEditText;
import apwidgets.APMediaPlayer;
import apwidgets.APWidgetContainer;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import processing.core.PApplet;
import processing.core.PImage;
import processing.core.PShape;
import processing.core.PVector;

public class bow3d48 extends PApplet {


APMediaPlayer player; 

/**
 * Holds the most recent accelerometer values written by SensorListener; it stays null until the
 * first sensor event arrives.
 */
float[] accelData;
SensorManager sensorManager;
Sensor accelerometer;
SensorListener sensorListener;

APWidgetContainer container;   //create a new widget container to hold the widgets                    

APEditText nomeField;

/**
 * location, location2 and location3 are the three arrows of an end. An arrow waiting its turn sits
 * at a quiver point until reset() moves it to the bow position; bersagliov is the target centre,
 * whose z reset() pushes back each round.
 */
PVector location,location2,location3,velocity,gravity,vento,bersagliov; 
float x,y,z,vx=0,vy=0,vz=-100,mult=10;
float anglex, angley,camy,cam=0;
/**
 * Per-player scores: slot colpo+(serie-1)*3-1 holds each arrow (0 to 8 over three rounds of three
 * arrows), and slot 27 holds the running total that decides the winner.
 */
int[] punteggio1={0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
int[] punteggio2={0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
/**
 * Bracket entries are indices into giocatori and rating: tabe holds eight first-round entrants,
 * tabe1 four semifinalists and tabe2 two finalists. Index 0 is the player, and 11 marks a slot not
 * yet decided.
 */
int[] tabe={0,1,2,3,4,5,6,7};
int[] tabe1={11,11,11,11};
int[] tabe2={11,11};
/**
 * tempo counts down while the bow is loaded; colpo is the current arrow, 1 to 3, with 4 ending the
 * end; serie is the round; tipogioco picks solo 0, two players 1, computer 2 or tournament 3; turn
 * is the tournament round; carico flags a loaded bow; mill timestamps timed screens.
 */
int tu,io,tempo=9000,corincli=5,mill,fire=0,score=0,colpo=1,serie=1,menu=0,giocatore=1,tipogioco=0,turn=1,carico=0;
float ventoapp=0,ventoapp1=0;
/**
 * kx and ky are the per-frame drift of the computer's aim, reset to 0.01 before each arrow;
 * stanchezza builds while loaded and speeds the tilt response in mira().
 */
float kx=0.01f,ky=0.01f,stanchezza=0;
/**
 * Indices 0-4 are bow weights and 5-9 arrow weights, reached as code minus 20; indices 11-15 are
 * bow powers, reached as bow code minus 9.
 */
int[] weapondate={1800,2000,1700,2100,1700,25,20,18,17,15,100,60,70,70,80,90};

PShape arco,corda,freccia,pavimento,mirino,mirino2,mirino3,anemometro1,anemometro2,anemometro3; 
PShape bersaglio,albero;
PImage impostazioni,puexit,puadjust,regolazione,tabellone,tabscore,youlose,youwin,player1,player2,weapon;
/**
 * dati holds 36 persisted fields: name, money, input options, ratings in 8-18, owned flags in
 * 20-30, equipped bow and arrow codes, sight switch, weight and power.
 */
String[] giocatori = new String[12];
String[] dati = new String[36];
String[] armi = new String[10];
int[] rating={0,0,0,0,0,0,0,0,0,0,0,0};
/**
 * Sight offsets are applied in the shape's scaled model space, so one step of 0.01 there moves the
 * mark by about ms screen pixels.
 */
float mirinox,mirinoy,scx,scy;

public void setup() {

// Every coordinate is written for an 800x480 layout; a 1600x960 display gives 2 for both factors,
// and depths and sizes use their mean (scx+scy)/2.
scx = width/800f;
scy= height/480f;
orientation(LANDSCAPE);

freccia= loadShape("freccia1.obj");
arco= loadShape("arco1.obj");
corda= loadShape("corda.obj");
pavimento=loadShape("terreno6.obj");
bersaglio=loadShape("bersaglio.obj");
mirino=loadShape("mirino.obj");
mirino2=loadShape("mirino2b.obj");
mirino3=loadShape("mirino3b.obj");
anemometro1=loadShape("anemometro1.obj");
albero=loadShape("albero2.obj");
anemometro2=loadShape("anemometro2.obj");
anemometro3=loadShape("anemometro3.obj");
intro=loadImage("intro.png");
menuimage=loadImage("menu3.png");
impostazioni=loadImage("impostazioni4.png");
pufire=loadImage("pufire2.gif");
puexit=loadImage("puexit2.gif");
puadjust=loadImage("puviewfinder.gif");
pustrain=loadImage("pustrain.gif");
regolazione=loadImage("taraturamirino2.png");
tabellone=loadImage("tabellone2.png");
tabscore=loadImage("tabpunteggio3.png");
player1=loadImage("player1.png");
player2=loadImage("player2.png");
youwin=loadImage("youwin.png");
youlose=loadImage("youlose.png");
market=loadImage("market.png");
setweapon=loadImage("setweapon.png");

// The aim point and the first arrow start at the bow position; lancioio() later steers x and y
// from the tilt sensor.
x=411*scx;
y=256*scy;
z=350*(scx+scy)/2;
location=new PVector(x, y,z);

// The second and third arrows wait at these quiver points with z 0 until their turn.
location2=new PVector(60*scx,200*scy,0);

location3=new PVector(80*scx,200*scy,0);

velocity=new PVector(vx,vy,vz);
gravity=new PVector(0,0,0);
// The wind has only an x component, drawn again for every arrow in reset().
vento=new PVector(random(-20,20),0,0);
// Target centre; its z of -1000*ms is the first-round distance.
bersagliov=new PVector(440*scx,150*scy,-1000*(scx+scy)/2);


// Marks when the intro screen began, which intro() compares against 5000 ms.
mill=millis();
player = new APMediaPlayer(this);

// Bow files come first and arrow files second, so the saved codes 20-24 and 25-29, minus 20, land
// on the right entry.
armi[0]="arco1.obj";
armi[1]="arco2.obj";
armi[2]="arco3.obj";
armi[3]="arco4.obj";
armi[4]="arco5.obj";
armi[5]="freccia1.obj";
armi[6]="freccia2.obj";
armi[7]="freccia3.obj";
armi[8]="freccia4.obj";
armi[9]="freccia5.obj";

// Entries 1-10 are tournament opponents; draw() overwrites entry 0 each frame with the saved
// player name, and 11 labels undecided bracket slots.
giocatori[0]="Player1";
giocatori[1]="Carl";
giocatori[2]="Alfred";
giocatori[3]="Nishikori";
giocatori[4]="Lisiski";
giocatori[5]="Lambert";
giocatori[6]="Litorius";
giocatori[7]="Lige";
giocatori[8]="Suzuka";
giocatori[9]="Sartorius";
giocatori[10]="Tirsunov";
giocatori[11]="???????";

// The name field stays hidden until the settings screen opens it.
container = new APWidgetContainer(this);          //create new container for widgets
nomeField = new APEditText(345, 335, 200, 60);    //create a text field for the player name
container.addWidget(nomeField);                //place text field in container
nomeField.setInputType(InputType.TYPE_CLASS_TEXT);
nomeField.setCloseImeOnDone(true);
nomeField.setImeOptions(EditorInfo.IME_ACTION_DONE);
container.hide();                          //hide container

try {
dati = loadStrings("//mnt//sdcard//datebow3d//dati.txt");
// loadStrings returns null instead of throwing when the file is missing
if (dati == null) throw new RuntimeException("dati.txt missing");
} catch (Exception e) {
// Defaults: name, zero money, sound on (4), axes unswapped (5), both tilt signs -1 (6, 7), ratings
// 0, the first bow and arrow owned (20, 25), codes 20 and 25 equipped, and sight off.
dati = new String[36];

dati[0]="Player";
dati[1]="0";
dati[2]="5";
dati[3]="1";
dati[4]="1";
dati[5]="0";
dati[6]="-1";
dati[7]="-1";
dati[8]="0";
dati[9]="0";
dati[10]="0";
dati[11]="0";
dati[12]="0";
dati[13]="0";
dati[14]="0";
dati[15]="0";
dati[16]="0";
dati[17]="0";
dati[18]="0";
dati[19]="0";
dati[20]="1";
dati[21]="0";
dati[22]="0";
dati[23]="0";
dati[24]="0";
dati[25]="1";
dati[26]="0";
dati[27]="0";
dati[28]="0";
dati[29]="0";
dati[30]="0";
dati[31]="20";
dati[32]="25";
dati[33]="0";
dati[34]="1";
dati[35]="1";

saveStrings("//mnt//sdcard//datebow3d//dati.txt", dati);
}

// Only ratings 0 to 10 are persisted, in dati[8] to dati[18]; rating[11] always starts at 0.
for (int i=0;i<11;i++) {
rating[i]=PApplet.parseInt(dati[8+i]);
}

// Re-equips the saved bow and arrow, since setup first loaded the defaults.
arco= loadShape(armi[PApplet.parseInt(dati[31])-20]);
freccia= loadShape(armi[PApplet.parseInt(dati[32])-20]);
vz=-100-PApplet.parseFloat(dati[35]);

}

/**
 * The listener is created and registered here and removed in onPause, so sensor events only arrive
 * while the activity is in the foreground.
 */
public void onResume(){
 super.onResume();
 sensorManager = (SensorManager)getSystemService(SENSOR_SERVICE);
 sensorListener = new SensorListener();
 accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
 sensorManager.registerListener(sensorListener, accelerometer,
 SensorManager.SENSOR_DELAY_GAME);
 
 }

 
 public void onPause(){
 sensorManager.unregisterListener(sensorListener);
 super.onPause();
 }

class SensorListener implements SensorEventListener {
public void onAccuracyChanged(Sensor sensor, int accuracy){ 
}

public void onSensorChanged(SensorEvent event) {
// Let's check which sensor has changed
if(event.sensor.getType() 
== Sensor.TYPE_ACCELEROMETER) {
// Stores the event's array itself rather than copying its values.
accelData = event.values;
}

}
}

 /**
  * Adds a banner ad in a bottom-aligned layout on top of the sketch's content view.
  */
 public void onCreate(Bundle savedInstanceState) {
 super.onCreate(savedInstanceState);

 Window window = getWindow();
 
 RelativeLayout adsLayout= new RelativeLayout(this);
 RelativeLayout.LayoutParams lp2= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.FILL_PARENT);
 
 adsLayout.setGravity(Gravity.BOTTOM);
 
 AdView adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");

 adsLayout.addView(adView);

 AdRequest newAdReq= new AdRequest();
 newAdReq.setTesting(false);

 adView.loadAd(newAdReq);

 window.addContentView(adsLayout, lp2); 
 
 }

 /**
  * The branches are separate ifs, not else-ifs, so a state set earlier in the frame runs in the
  * same frame when its test comes later; intro() setting menu to 1 makes menu() draw at once.
  */
 public void draw() {

if (menu==0)
{intro();
}
if (menu==1)
{menu();
}
if (menu==3)
{impostazioni();
}
if (menu==4)
{regolazione();
}
if (menu==2)
{lancioio();
}
if (menu==5)
{lanciocomp();
}
if (menu==6)
{scrivitab();
}
if (menu==7)
{youwin();
}
if (menu==8)
{player();
}
if (menu==9)
{youlose();
}
if (menu==10)
{tabellone();
}
if (menu==11)
{youwintournement();
}
if (menu==12)
{market();
}
if (menu==13)
{setweapon();
}
// Copying the name every frame keeps HUD and scoreboard in step with edits made on the settings
// screen.
giocatori[0]=dati[0];
 }

 public void display() {
 background (0, 255, 255);
 lights();
 directionalLight(240, 240, 240, -1, 1, -1);
 textSize (15*(scx+scy)/2);
 rectMode(3);
 noFill();
 stroke(0, 0, 255);

 strokeWeight(2);
 // The HUD is drawn only while aiming; during flight the moving camera would carry it out of view.
 if (fire==0) {
 // In the centred rect mode this frame spans 5 to 795 by 5 to 45, matching the divider lines drawn
 // next.
 rect(400*scx, 25*scy, 790*scx, 40*scy);
 line (5*scx, 25*scy, 795*scx, 25*scy);
 line (350*scx, 5*scy, 350*scx, 45*scy);
 line (550*scx, 5*scy, 550*scx, 45*scy);
 rectMode(0);
 fill(255, 0, 255);
 // Corner mode again: a full tempo of 9000 gives a bar 180*scx wide, which shrinks by 0.2*scx each
 // loaded frame.
 rect(360*scx, 27*scy, tempo*2/100*scx, 16*scy);
 fill(255, 255, 0);
 rect(560*scx, 27*scy, stanchezza*2/100*scx, 16*scy);
 fill(255);
 fill(0);
 textAlign(21);
 text("TIME", 430*scx, 40*scy);
 text("STAMINA", 600*scx, 40*scy);



 text("Player 1 : "+giocatori[0], 20*scx, 20*scy );  
 text("Rating: "+rating[0], 200*scx, 20*scy); 
 text("€  "+dati[1], 290*scx, 20*scy);


 fill(0);
 // The opponent comes from whichever bracket array matches the current tournament round, at the
 // partner index tu.
 if (tipogioco==3) {
 if (turn==1) {
 text("Player 2 : "+giocatori[tabe[tu]], 565*scx, 20*scy ); 
 text("Rating: "+rating[tabe[tu]], 720*scx, 20*scy );
 }
 if (turn==2) {
 text("Player 2 : "+giocatori[tabe1[tu]], 565*scx, 20*scy );
 text("Rating: "+rating[tabe1[tu]], 720*scx, 20*scy );
 }

 if (turn==3) {
 text("Player 2 : "+giocatori[tabe2[tu]], 565*scx, 20*scy );
 text("Rating: "+rating[tabe2[tu]], 720*scx, 20*scy );
 }

 }
 if (tipogioco==1) {
 text("Player 2 ", 565*scx, 20*scy); 
 }

 if (tipogioco==2) {
 text("Computer", 565*scx, 20*scy); 
 }
 fill(255, 0, 0);
 if (giocatore==1)
 text(">", 10*scx, 20*scy);
 else
 text(">", 550*scx, 20*scy);
 fill(0, 0, 255);
 text("Shot: "+colpo, 20*scx, 40*scy);
 text("Serie: "+serie, 100*scx, 40*scy);
 // Shows wind speed truncated to one decimal: 12.345 becomes 123.45 after the factor 10, then 123
 // as an int, then 12.3.
 text("Wind: "+PApplet.parseFloat(PApplet.parseInt(sqrt( sq(vento.x) + sq(vento.y) )*10))/10, 200*scx, 40*scy);
 // serie 1 to 3 match the target depths 1000, 2000 and 3000 times ms set in reset().
 if (serie==1)
 text("Distance Target: 30 mt", 370*scx, 20*scy);
 if (serie==2)
 text("Distance Target: 60 mt", 370*scx, 20*scy);
 if (serie==3)
 text("Distance Target: 90 mt", 370*scx, 20*scy);
 }
 textAlign(3);
 stroke(0);
 fill(255);
 pushMatrix();
float ms=(scx+scy)/2; 
 translate(440*scx, 480*scy, -1200*ms);
 rotateY(HALF_PI);
 rotateX(PI);
 rotateZ(0);
 scale(ms*200);
 shape(pavimento);
 popMatrix();
 pushMatrix();
 translate(-200*scx, 480*scy, -1800*ms);
 rotateZ(PI);
 scale(ms*500);
 shape(albero);
 popMatrix();
 pushMatrix();
 translate(1000*scx, 480*scy, -1600*ms);
 rotateZ(PI);
 scale(ms*500);
 shape(albero);
 popMatrix();
 pushMatrix();
 translate(bersagliov.x, bersagliov.y, bersagliov.z);
 scale(ms*100);
 shape(bersaglio);
 popMatrix();
 pushMatrix();
 // The vane spins by ventoapp, which grows with wind speed, and faces along ventoapp1, set by wind
 // direction in vento().
 translate(700*scx, 550*scy, -50*ms);

 rotateZ(0);
 rotateX(PI);
 rotateY(-HALF_PI);
 scale(ms*100);
 shape(anemometro1);
 rotateY(ventoapp1);
 shape(anemometro2);
 rotateY(-abs(ventoapp));
 shape(anemometro3);

 // Pops the anemometer transform and pushes a fresh one so the button image is drawn
 // untransformed; the pop after this block keeps the stack balanced in either case.
 if (carico==1) {
 popMatrix();
 pushMatrix();
 image(pufire, scx*725, scy*350, scx*60, scy*60);
 }
 if (carico==0) {
 popMatrix();
 pushMatrix();
 image(pustrain, scx*725, scy*280, scx*60, scy*60);
 }
 popMatrix();
 pushMatrix();
 image(puadjust, scx*725, scy*50, scx*60, scy*60);
 popMatrix();
 pushMatrix();
 image(puexit, scx*5, scy*50, scx*60, scy*60);
 popMatrix(); 
 pushMatrix();
 translate(location.x, location.y, location.z);
 // Only the arrow being shot follows the aim angles; the others are turned round, and those still
 // waiting are also tipped upright in the quiver.
 if (colpo==1) {
 rotateY(angley);
 rotateX(anglex);
 }
 else
 rotateY(PI);

 scale(ms*100);
 // The current arrow is hidden until the bow is loaded, so it appears only on the drawn bow.
 if (colpo!=1||carico!=0)
 shape(freccia);
 popMatrix(); 
 pushMatrix();
 translate(location2.x, location2.y, location2.z);
 if (colpo==2) {
 rotateY(angley);
 rotateX(anglex);
 }
 else
 rotateY(PI);
 if (colpo==1)
 rotateX(-HALF_PI);
 scale(ms*100);

 if (colpo!=2||carico!=0)
 shape(freccia);
 popMatrix(); 
 pushMatrix();
 translate(location3.x, location3.y, location3.z);
 if (colpo==3) {
 rotateY(angley);
 rotateX(anglex);
 }
 else
 rotateY(PI);
 if (colpo==1||colpo==2)
 rotateX(-HALF_PI);

 scale(ms*100);

 if (colpo!=3||carico!=0)
 shape(freccia);
 // Bow and string are drawn only when loaded, reusing the current aim angles at the fixed bow
 // position.
 if (carico==1) {
 popMatrix(); 
 pushMatrix();
 translate(411*scx, 256*scy, 350*ms);
 rotateY(angley);
 rotateX(anglex);
 rotateZ(PI);
 scale(ms*100);

 shape(arco);

 shape(corda);
 }
 popMatrix(); 
 // the view finder is drawn only when it has been switched on
 if ((carico==1)&(PApplet.parseInt(dati[33])==1)) {
 // No push here, so the sight's transforms pile on the current matrix; Processing resets that
 // matrix at the start of the next frame.
 translate(411*scx, 256*scy, 350*ms);
 rotateY(angley);
 rotateX(anglex);
 rotateZ(PI);

 scale(ms*100);

 shape(mirino3);
 pushMatrix();

 // The outer sight element moves by both offsets, while mirino2 follows only the vertical one.
 translate(mirinox, mirinoy, 0);
 shape(mirino);
 popMatrix();
 translate(0, mirinoy, 0);
 shape(mirino2);
 }
 fill(0);
 }

 public void fire() {
 // Gravity itself grows each frame, so the downward speed rises quadratically: after 100 frames
 // gravity.y is 0.0098 and velocity.y has gained about 0.495.
 gravity.y=gravity.y+0.000098f;
 velocity.add(gravity);

 // Each frame subtracts wind/4000, at most 0.005 sideways, so a steady wind bends the path
 // gradually.
 velocity.sub(PVector.div(vento, 4000));

 if (colpo==1) {
 location.add(velocity);
 camy=location.y-50*(scx+scy)/2;
 }
 if (colpo==2) {
 location2.add(velocity);
 camy=location2.y-50*(scx+scy)/2;
 }
 if (colpo==3) {
 location3.add(velocity);
 camy=location3.y-50*(scx+scy)/2;
 }

 // With vz near -20, cam grows by about 17 per frame, moving the eye forward and to the side while
 // it looks at a fixed point 6000 units deep.
 cam=cam-vz-3;
 // The arrow's pitch follows its current direction of flight.
 anglex=atan(velocity.y/velocity.z);
 camera(width/2.0f-cam/4, camy, (height/2.0f) / tan(PI/6)-cam, width/2.0f, height/2.0f, (-6000), 0, 1, 0);

 // Arrow one counts as missed below y 450*scy, arrows two and three below 480*scy. Each outcome
 // advances colpo before reset(), so reset() prepares the next arrow; delay() holds the frame loop
 // for three seconds.
 if ((colpo==1)&(location.y>450*scy)) {
 colpo=2;
 delay(3000);
 reset();
 }
 // A hit needs z within 100*ms of the target plane and a radial distance under 120*ms. score()
 // runs before colpo changes because it reads colpo to pick the arrow and its slot.
 if ( (colpo==1 & location.z<bersagliov.z+(scx+scy)*100/2) & (location.z>bersagliov.z-(scx+scy)*100/2) & (sqrt(sq(bersagliov.x-location.x)+sq(bersagliov.y-location.y))<(120*(scx+scy)/2))) {

 score();
 colpo=2;
 delay(3000);
 reset();
 }
 
 if (colpo==2 & location2.y>480*scy) {
 colpo=3;
 delay(3000);
 reset();

 }
 if ( (colpo==2 & location2.z<bersagliov.z+(scx+scy)*100/2) & (location2.z>bersagliov.z-(scx+scy)*100/2) & (sqrt(sq(bersagliov.x-location2.x)+sq(bersagliov.y-location2.y))<(120*(scx+scy)/2))) {

 score();
 colpo=3;
 delay(3000);
 reset();
 }

 if (colpo==3&location3.y>480*scy) {
 colpo=4;
 delay(3000);
 reset();
 }
 if ((colpo==3 & location3.z<bersagliov.z+(scx+scy)*100/2) & (location3.z>bersagliov.z-(scx+scy)*100/2) & (sqrt(sq(bersagliov.x-location3.x)+sq(bersagliov.y-location3.y))<(120*(scx+scy)/2))) {

 score();
 colpo=4;
 delay(3000);
 reset();
 }

 }

 public void lanciocomp() {
float k=19;
float k2=96.5f;
// The ranges overlap and later blocks override earlier ones, so round 1 aims with 19 and 96.5,
// round 2 with 19.2 and 96.6, and round 3 with 19.4 and 96.2.
if ((serie>0)&(serie<4)) {
 k=19;
 k2=96.5f;
 }
if ((serie>1)&(serie<7)) {
 k=19.2f;
 k2=96.6f;
 }
if ((serie>2)&(serie<10))  {
 k=19.4f;
 k2=96.2f;
 }
 
display();
if (fire==0) {
// atan is bounded by ±PI/2, so each lateral component stays under ±20. Aiming dead centre gives
// vx=vy=0 and vz=-20, while any offset makes vz less negative.
vx=atan((x-420*scx)/50)*12.732395f;
vy=atan((y-250*scy)/50)*12.732395f;
vz=abs(vx)+abs(vy)-20;

velocity=new PVector(vx,vy,vz);
angley=(-atan((x-420*scx)/50)+PI);
anglex=(-atan((y-250*scy)/50));
// Spins the anemometer vane by a hundredth of the wind speed each aiming frame.
ventoapp=ventoapp+sqrt( sq(vento.x) + sq(vento.y) )/100;
vento();

// the computer drifts its aim towards the target, compensating for the wind
if (x<bersagliov.x-k*scx+vento.x/10) {
if (kx>0) kx=kx+0.001f; else kx=kx+0.002f;}
if (x>bersagliov.x-k*scx+vento.x/10) {
if (kx<0) kx=kx-0.001f; else kx=kx-0.002f;}
if (y<bersagliov.y+k2*scy+bersagliov.z/3000) {
if (ky>0) ky=ky+0.001f; else ky=ky+0.002f; }
if (y>bersagliov.y+k2*scy+bersagliov.z/3000) {
if (ky<0) ky=ky-0.001f; else ky=ky-0.002f; }
x=x+kx;
y=y+ky;
// The tolerance is 0.05+0.2/(r+1) of distance/10, r being the current round's opponent rating.
// Rating 0 gives 0.25, so within 2.5 units. Rating 9 gives 0.07, so within 0.7 units.
if (sqrt( sq(bersagliov.x-k*scx-x) + sq(bersagliov.y+k2*scy+bersagliov.z/3000-y) )/10<0.05f+0.2f/(rating[turn==1?tabe[tu]:turn==2?tabe1[tu]:tabe2[tu]]+1)) {
// Each frame inside the tolerance fires with chance 1/(rating+1): one in one at rating 0, one in
// ten at rating 9.
if ((turn==1)&&(random(0,rating[tabe[tu]]+1)<1)) {
 fire=1;sound1();}
 if ((turn==2)&&(random(0,rating[tabe1[tu]]+1)<1)) {
 fire=1;sound1();}
 if ((turn==3)&&(random(0,rating[tabe2[tu]]+1)<1)) {
 fire=1;sound1();}
 }

// A computer that has not fired after 10 seconds since reset() fires anyway.
if ((millis()-mill)>10000) 
{fire=1;sound1();}

}
if (fire==1) 
fire();

 }

 public void lancioio() {
 display();
 if (fire==1) 
 fire();
 if (fire==0)
 {
 // The velocity is rebuilt from the aim on every aiming frame, so the last frame before fire is
 // set decides the shot.
 mira();
 vx=atan((x-scx*420)/50)*12.732395f;
 vy=atan((y-scy*250)/50)*12.732395f;
 vz=abs(vx)+abs(vy)-20;
 velocity=new PVector(vx, vy, vz);
 angley=(-atan((x-scx*420)/50)+PI);
 anglex=(-atan((y-scy*250)/50));
 ventoapp=ventoapp+sqrt( sq(vento.x) + sq(vento.y) )/100;
 vento();
 if (carico==1) {
 // Time drops 10 per loaded frame, so 9000 falls below 5 after 900 frames and forces a release.
 // With weight 1825, stamina rises about 12.17 per frame to about 10950. That shrinks mira's
 // divisor from 12 to about 1.05, so tilt moves the aim about 11 times faster. Stamina stops
 // rising past 11900, so sets over 2000 never bring the divisor to zero.
 tempo=tempo-10;
 if (stanchezza<11900) stanchezza=stanchezza+PApplet.parseFloat(dati[34])/150;

 }
 if (tempo<5)
 fire=1;
 }
 
 }

 /**
  * Tilt moves the aim only while it stays within 410 to 430 by 240 to 260 design units,
  * overshooting by at most one step. dati[5] swaps which sensor axis drives which direction,
  * dati[6] and dati[7] flip signs, and corincli is subtracted as the resting vertical tilt.
  */
 public void mira () {
if (PApplet.parseInt(dati[5])==0) {
// Example: with x at 420, accelData[1]=3 and dati[6]=-1, the product is negative and x>410, so x
// changes by 3/12*-1 = -0.25 at zero stamina.
if ((x>410*scx)&(accelData[1]*PApplet.parseInt(dati[6])<0))
 x=x+(accelData[1]/((12000-stanchezza)/1000))*PApplet.parseInt(dati[6]);
 if ((x<430*scx)&(accelData[1]*PApplet.parseInt(dati[6])>0))
 x=x+(accelData[1]/((12000-stanchezza)/1000))*PApplet.parseInt(dati[6]);
 if ((y>240*scy)&((accelData[0]-corincli)*PApplet.parseInt(dati[7])<0))
 y=y+((accelData[0]-corincli)/((12000-stanchezza)/1000))*PApplet.parseInt(dati[7]);
 if ((y<260*scy)&((accelData[0]-corincli)*PApplet.parseInt(dati[7])>0))
 y=y+((accelData[0]-corincli)/((12000-stanchezza)/1000))*PApplet.parseInt(dati[7]);
}
 else {
 
 if ((x>410*scx)&(accelData[0]*PApplet.parseInt(dati[7])<0))
 x=x+(accelData[0]/((12000-stanchezza)/1000))*PApplet.parseInt(dati[7]);
 if ((x<430*scx)&(accelData[0]*PApplet.parseInt(dati[7])>0))
 x=x+(accelData[0]/((12000-stanchezza)/1000))*PApplet.parseInt(dati[7]);
 if ((y>240*scy)&((accelData[1]-corincli)*PApplet.parseInt(dati[6])<0))
 y=y+((accelData[1]-corincli)/((12000-stanchezza)/1000))*PApplet.parseInt(dati[6]);
 if ((y<260*scy)&((accelData[1]-corincli)*PApplet.parseInt(dati[6])>0))
 y=y+((accelData[1]-corincli)/((12000-stanchezza)/1000))*PApplet.parseInt(dati[6]);
 }
 
 }
 
 /**
  * Copies ratings 0 to 10 back into dati before writing every field, so settings edited in memory
  * are persisted too.
  */
 public void savedati() {
 for (int i=0;i<11;i++) {
 dati[8+i]=str(rating[i]);
 }
 saveStrings("//mnt//sdcard//datebow3d//dati.txt", dati);
 }


 public void mouseReleased() {
if (menu==1) {
 // The main-menu buttons are stacked bands between design x 450 and 750: solo, computer, two
 // players, tournament, settings, market and link, from top to bottom.
 if ((mouseX>scx*450)&(mouseX<750*scx)&(mouseY>50*scy)&(mouseY<100*scy)) {
 sound();
 tipogioco=0;
 menu=2;
 }
 if ((mouseX>scx*450)&(mouseX<750*scx)&(mouseY>110*scy)&(mouseY<150*scy)) {
 sound();
 tipogioco=2;
 menu=2;
 }
 if ((mouseX>scx*450)&(mouseX<750*scx)&(mouseY>170*scy)&(mouseY<220*scy)) {
 sound();
 tipogioco=1;
 menu=2;
 }
 if ((mouseX>scx*450)&(mouseX<750*scx)&(mouseY>230*scy)&(mouseY<270*scy)) {
 sound();
 tipogioco=3;
 torneo();
 }
 

 if ((mouseX>scx*450)&(mouseX<750*scx)&(mouseY>280*scy)&(mouseY<330*scy)) {
 nomeField.setPosition(PApplet.parseInt(60*scx),PApplet.parseInt(367*scy));
 nomeField.setTextSize(PApplet.parseInt(10 * (scx+scy)/2));
 nomeField.setSize(PApplet.parseInt(200 * scx), PApplet.parseInt(50 * scy));
 nomeField.setText(dati[0]);
 container.show();
 sound();
 menu=3;
 }

 // Entering the market resets ventoapp, which the market uses as its page index from 0 to 10.
 if ((mouseX>scx*450)&(mouseX<750*scx)&(mouseY>340*scy)&(mouseY<390*scy)) 
 {ventoapp=0;
 sound();menu=12;}

 if ((mouseX>scx*450)&(mouseX<750*scx)&(mouseY>410*scy)&(mouseY<scy*450)) {
 sound();
 link("http://archery-games.example/");
 }
}

 else if (menu==2) {
 if ((mouseX>680*scx)&(mouseX<780*scx)&(mouseY>scy*20)&(mouseY<120*scy)) {
 sound();
 menu=4;
 }
 
 // These bands match where display() draws the load and fire buttons: tapping the load band sets
 // carico, and firing works only once it is set.
 if ((mouseX>680*scx)&(mouseX<780*scx)&(mouseY>260*scy)&(mouseY<350*scy)) {
 carico=1;
 }
 if ((carico==1)&(mouseX>680*scx)&(mouseX<780*scx)&(mouseY>350*scy)&(mouseY<470*scy)) { 
 fire=1;
 sound1();
 }
 // Exit forces the end of the current arrows and resets the whole match back to the main menu.
 if ((mouseX>10*scx)&(mouseX<110*scx)&(mouseY>25*scy)&(mouseY<125*scy)) {
 colpo=4;
 sound();
 tipogioco=0;
 reset3();
 }
 }
 else if (menu==3) {
 
 if ((mouseX>scx*20)&(mouseX<120*scx)&(mouseY>130*scy)&(mouseY<190*scy)) { 
 if (PApplet.parseInt(dati[5])==1) {
 dati[5]="0"; 
 }
 else {
 dati[5]="1";
 }
 sound();
 }
 
 if ((mouseX>scx*20)&(mouseX<120*scx)&(mouseY>200*scy)&(mouseY<260*scy)) {
 if (PApplet.parseInt(dati[6])==1) {
 dati[6]="-1";
 }
 else {
 dati[6]="1"; 
 }
 sound();
 }
 
 if ((mouseX>scx*20)&(mouseX<120*scx)&(mouseY>260*scy)&(mouseY<310*scy)) {
 if (PApplet.parseInt(dati[7])==1) {
 dati[7]="-1"; 
 }
 else {
 dati[7]="1";
 }
 sound();
 }
 
 if ((mouseX>320*scx)&(mouseX<380*scx)&(mouseY>260*scy)&(mouseY<310*scy)) {
 if (PApplet.parseInt(dati[4])==1) {
 dati[4]="0";
 }
 else {
 dati[4]="1";
 }
 sound();
 }
 
 // Takes the current vertical reading as the resting tilt, truncated to an int, so 4.8 becomes 4.
 if ((mouseX>320*scx)&(mouseX<380*scx)&(mouseY>110*scy)&(mouseY<170*scy)) {
 corincli=PApplet.parseInt(accelData[0]);
 sound();
 }
 if ((mouseX>300*scx)&(mouseX<600*scx)&(mouseY>350*scy)&(mouseY<scy*450)) {
 container.hide();
 sound();
 menu=13;
 }
 // Saves the typed name and all other fields on leaving settings.
 if ((mouseX>scx*20)&(mouseX<200*scx)&(mouseY>scy*20)&(mouseY<110*scy)) {
 dati[0]=nomeField.getText();
 container.hide();
 menu=1;
 sound();
 savedati();
 }
 
 }
 
 else if (menu==4)
 {
 // Each tap moves an offset by 0.01 and is refused once the offset reaches the 0.07 limit in that
 // direction.
 if ((mirinoy<0.07f)&(mouseX>350*scx)&(mouseX<scx*450)&(mouseY>scy*20)&(mouseY<120*scy)) { 
 sound();
 mirinoy=mirinoy+0.01f; 
 }
 if ((mirinoy>-0.07f)&(mouseX>350*scx)&(mouseX<scx*450)&(mouseY>350*scy)&(mouseY<scy*450)) {
 sound();
 mirinoy=mirinoy-0.01f;
 }
 if ((mirinox<0.07f)&(mouseX>610*scx)&(mouseX<710*scx)&(mouseY>175*scy)&(mouseY<275*scy)) {
 sound();
 mirinox=mirinox+0.01f;
 }
 if ((mirinox>-0.07f)&(mouseX>80*scx)&(mouseX<180*scx)&(mouseY>175*scy)&(mouseY<275*scy)) {
 sound();
 mirinox=mirinox-0.01f;
 }
 if ((mouseX>25*scx)&(mouseX<125*scx)&(mouseY>25*scy)&(mouseY<125*scy)) {
 sound();
 menu=2;
 }
 }
 
else if (menu==10)  { 
 // The button starts the match from the bracket.
 if ((mouseX>25*scx)&(mouseX<125*scx)&(mouseY>25*scy)&(mouseY<125*scy)) {
 menu=2;
 sound();
}
}

else if (menu==6)  {
 // Before round 4 the next splash screen is shown; after three rounds, solo play returns to the
 // menu and matches compare totals.
 if ((mouseX>100*scx)&(mouseX<250*scx)&(mouseY>25*scy)&(mouseY<125*scy)) {
 sound();
 if (serie<4) menu=8;
 if (serie>3)
 { 
 if (tipogioco==0)
 reset3();
 
 if (tipogioco==1)
 {
 // A tie goes to player 1, who is the human in computer and tournament matches.
 if (punteggio1[27]>=punteggio2[27]) {
 mill=millis();
 menu=7; 
 }
 else {
 mill=millis();
 menu=9; 
 } 
 }
 
 if (tipogioco==2)
 {
 if (punteggio1[27]>=punteggio2[27]) {
 mill=millis();
 menu=7; 
 }
 else {
 mill=millis();
 menu=9; 
 }
 }
 
 if (tipogioco==3)
 {
 if (punteggio1[27]>=punteggio2[27]) 
 {
 mill=millis();
 menu=7;
 }
 else 
 {
 mill=millis();
 menu=9;
 }
 
 }
 
 } 
 }
}
 
 else if (menu==12) {
 if ((mouseX>scx*20)&(mouseX<120*scx)&(mouseY>200*scy)&(mouseY<300*scy)) {
 if (ventoapp>0) {
 sound();
 ventoapp=ventoapp-1;}
 }
 if ((mouseX>650*scx)&(mouseX<750*scx)&(mouseY>200*scy)&(mouseY<300*scy)) {
 if (ventoapp<10) {sound();
 ventoapp=ventoapp+1;}
 }
 
 if ((mouseX>650*scx)&(mouseX<750*scx)&(mouseY>scy*20)&(mouseY<120*scy)) {
 // A purchase needs money strictly above the price, the rating threshold and the item not yet
 // owned; with exactly 10000 the sight cannot be bought. Pages 0 and 6 are the free starting bow
 // and arrow, with no purchase branch.
 if (ventoapp==1) 
if (((PApplet.parseInt(dati[1])>10000)&(rating[0]>5))&(PApplet.parseInt(dati[30])==0)) 
 {
 dati[1]=str(PApplet.parseInt(dati[1])-10000);
 dati[30]="1";
 sound();
 }
if (ventoapp==2) 
if (((PApplet.parseInt(dati[1])>20000)&(rating[0]>10))&(PApplet.parseInt(dati[21])==0)) 
 {
 dati[1]=str(PApplet.parseInt(dati[1])-20000);
 dati[21]="1";
 sound();
 }
if (ventoapp==3) 
if (((PApplet.parseInt(dati[1])>30000)&(rating[0]>20))&(PApplet.parseInt(dati[22])==0)) 
 {
 dati[1]=str(PApplet.parseInt(dati[1])-30000);
 dati[22]="1";
 sound();
 }
if (ventoapp==4) 
if (((PApplet.parseInt(dati[1])>40000)&(rating[0]>30))&(PApplet.parseInt(dati[23])==0)) 
 {
 dati[1]=str(PApplet.parseInt(dati[1])-40000);
 dati[23]="1";
 sound();
 }
if (ventoapp==5) 
if (((PApplet.parseInt(dati[1])>50000)&(rating[0]>40))&(PApplet.parseInt(dati[24])==0)) 
 {
 dati[1]=str(PApplet.parseInt(dati[1])-50000);
 dati[24]="1";
 sound();
 }
if (ventoapp==7) 
if (((PApplet.parseInt(dati[1])>5000)&(rating[0]>15))&(PApplet.parseInt(dati[26])==0)) 
 { 
 dati[1]=str(PApplet.parseInt(dati[1])-5000);
 dati[26]="1";
 sound();
 }
if (ventoapp==8) 
if (((PApplet.parseInt(dati[1])>10000)&(rating[0]>25))&(PApplet.parseInt(dati[27])==0)) 
 { 
 dati[1]=str(PApplet.parseInt(dati[1])-10000);
 dati[27]="1";
 sound();
 }
if (ventoapp==9) 
if (((PApplet.parseInt(dati[1])>15000)&(rating[0]>35))&(PApplet.parseInt(dati[28])==0)) 
 { 
 dati[1]=str(PApplet.parseInt(dati[1])-15000);
 dati[28]="1";
 sound();
 }
if (ventoapp==10) 
if (((PApplet.parseInt(dati[1])>20000)&(rating[0]>45))&(PApplet.parseInt(dati[29])==0)) 
 { 
 dati[1]=str(PApplet.parseInt(dati[1])-20000);
 dati[29]="1";
 sound();
 }
 }
 
 if ((mouseX>scx*20)&(mouseX<200*scx)&(mouseY>scy*20)&(mouseY<110*scy)) {
 
 sound();
 menu=1;
 }
 
 }
 else if (menu==13) {
 
 // Each button works only when its item's owned flag is 1; choosing one reloads the shape and
 // records its code.
 if ((PApplet.parseInt(dati[30])==1)&(mouseX>600*scx)&(mouseX<650*scx)&(mouseY>120*scy)&(mouseY<170*scy)) {
 sound();
 if (PApplet.parseInt(dati[33])==0)
 dati[33]="1"; 
 else
 dati[33]="0";
 }

 if ((PApplet.parseInt(dati[20])==1)&(mouseX>scx*20)&(mouseX<70*scx)&(mouseY>110*scy)&(mouseY<160*scy)) {
 arco= loadShape("arco1.obj");
 sound();
 dati[31]="20";
 }
 
 if ((PApplet.parseInt(dati[21])==1)&(mouseX>scx*20)&(mouseX<70*scx)&(mouseY>170*scy)&(mouseY<220*scy)) {
 arco= loadShape("arco2.obj");
 sound();
 dati[31]="21";
 }
 if ((PApplet.parseInt(dati[22])==1)&(mouseX>30*scx)&(mouseX<80*scx)&(mouseY>220*scy)&(mouseY<270*scy)) {
 arco= loadShape("arco3.obj");
 sound();
 dati[31]="22";
 }
 if ((PApplet.parseInt(dati[23])==1)&(mouseX>30*scx)&(mouseX<80*scx)&(mouseY>280*scy)&(mouseY<320*scy)) {
 arco= loadShape("arco4.obj");
 sound();
 dati[31]="23";
 }
 if ((PApplet.parseInt(dati[24])==1)&(mouseX>30*scx)&(mouseX<80*scx)&(mouseY>330*scy)&(mouseY<scy*380)) {
 arco= loadShape("arco5.obj");
 sound();
 dati[31]="24";
 }

 if ((PApplet.parseInt(dati[25])==1)&(mouseX>340*scx)&(mouseX<scx*380)&(mouseY>110*scy)&(mouseY<160*scy)) {
 freccia= loadShape("freccia1.obj");
 sound();
 dati[32]="25";
 }
 
 if ((PApplet.parseInt(dati[26])==1)&(mouseX>340*scx)&(mouseX<scx*380)&(mouseY>170*scy)&(mouseY<220*scy)) {
 freccia= loadShape("freccia2.obj");
 sound();
 dati[32]="26";
 }
 if ((PApplet.parseInt(dati[27])==1)&(mouseX>340*scx)&(mouseX<scx*380)&(mouseY>220*scy)&(mouseY<270*scy)) {
 freccia= loadShape("freccia3.obj");
 sound();
 dati[32]="27";
 }
 if ((PApplet.parseInt(dati[28])==1)&(mouseX>340*scx)&(mouseX<scx*380)&(mouseY>280*scy)&(mouseY<320*scy)) {
 freccia= loadShape("freccia4.obj");
 sound();
 dati[32]="28";
 }
 if ((PApplet.parseInt(dati[29])==1)&(mouseX>340*scx)&(mouseX<scx*380)&(mouseY>330*scy)&(mouseY<scy*380)) {
 freccia= loadShape("freccia5.obj");
 sound();
 dati[32]="29";
 }
 if ((mouseX>scx*20)&(mouseX<200*scx)&(mouseY>scy*20)&(mouseY<110*scy)) {
 
// total weight of bow and arrow, and the bow power reduced by half the arrow weight
dati[34]=str(weapondate[PApplet.parseInt(dati[31])-20]+weapondate[PApplet.parseInt(dati[32])-20]);
// Bow codes 20 to 24 minus 9 reach the power entries 11 to 15; codes 20 and 25 give weight
// 1800+25=1825 and power 60-25/2=48 in integer division.
dati[35]=str(weapondate[PApplet.parseInt(dati[31])-9]-weapondate[PApplet.parseInt(dati[32])-20]/2);
vz=-100-PApplet.parseFloat(dati[35]);
 // Going back to settings shows the name field again, since it was hidden when this screen opened.
 container.show();
 sound();
 menu=3;
 }

 }

 }

 /**
  * Resets the camera to the default view and previews the sight at the current offsets over the
  * adjustment screen.
  */
 public void regolazione() {
 camera(width/2.0f, height/2.0f, (height/2.0f) / tan(PI/6), (width/2.0f), (height/2.0f), 0, 0, 1, 0);
 lights();
 image(regolazione, 0*scx, 0*scy, scx*800, scy*480);
 translate(410*scx, 255*scy, 500*(scx+scy)/2);
 rotateY(PI);
 rotateX(0);
 rotateZ(PI);
 scale(100*(scx+scy)/2);

 shape(mirino3);

 pushMatrix();
 translate(mirinox, mirinoy, 0);
 shape(mirino);
 popMatrix();
 translate(0, mirinoy, 0);
 shape(mirino2);
 fill(0);
 }


 public void reset() {

 cam=0;
 camera(width/2.0f, height/2.0f, (height/2.0f) / tan(PI/6), (width/2.0f), (height/2.0f), 0, 0, 1, 0);
 
 carico=0;
 tempo=9000;
 stanchezza=0;
 anglex=0;
 angley=PI;
 kx=0.01f;
 ky=0.01f;
 // Each new arrow starts its aim at a random point within 5 design units of the centre.
 x=random(415*scx, 425*scx);
 y=random(245*scy, 255*scy);
 z=350*((scx+scy)/2);
 velocity=new PVector(vx, vy, vz);
 gravity=new PVector(0, 0, 0);
 vento=new PVector(random(-20, 20), 0, 0);
 fire=0;
 mill=millis();
 // Only the arrow now due is moved to the bow, so arrows already shot stay where they landed until
 // the end finishes.
 if (colpo==2) 
 location2=new PVector(411*scx,256*scy,350*((scx+scy)/2));
  
 if (colpo==3) 
 location3=new PVector(411*scx,256*scy,350*((scx+scy)/2)); 
 
 // After three arrows, play switches players in the two-sided modes, and serie advances only after
 // player 2, or after every end in solo play.
 if (colpo==4) {
 location=new PVector(411*scx,256*scy,350*((scx+scy)/2)); 
 location2=new PVector(60*scx,200*scy,0);
 location3=new PVector(80*scx,200*scy,0);
 colpo=1;
 if (tipogioco==0) 
 {menu=6; 
 serie++;}

 if (tipogioco==1) 
 {
 if (giocatore==1) 
 {giocatore=2;
 menu=6;}
 else
 
 {giocatore=1; 
 menu=6;
 serie++;}
 } 
 
 if (tipogioco==2) 
 {
 if (giocatore==1) 
 {
 giocatore=2;
 menu=6;}
 else
 
 {
 giocatore=1; 
 menu=6;
 serie++;}
 } 
 if (tipogioco==3) 
 {
 if (giocatore==1) 
 {giocatore=2; menu=6;}
 else {giocatore=1; menu=6;
 serie++;}
 } 
 
 // The overlapping ranges override in order, giving depths of 1000, 2000 and 3000 times ms for
 // rounds 1, 2 and 3.
 if ((serie>0)&(serie<4))
 bersagliov.z=-1000*((scx+scy)/2);
 
 if ((serie>1)&(serie<7))
 bersagliov.z=-2000*((scx+scy)/2);
 if ((serie>2)&(serie<10))
 bersagliov.z=-3000*((scx+scy)/2);
 } 
 
 // Player 2 starts with the bow already loaded; this is what lets the computer's arrow appear and
 // its timer run.
 if (giocatore==2)
 carico=1;
 
 }


 /**
  * Clears scores and aim like reset3() but keeps turn, so a tournament can move on to its next
  * round.
  */
 public void reset2() {

 
 cam=0;
 camera(width/2.0f, height/2.0f, (height/2.0f) / tan(PI/6), (width/2.0f), (height/2.0f), 0, 0, 1, 0);
 
 anglex=0;
 angley=PI;
 x=random(415*scx, 425*scx);
 y=random(245*scy, 255*scy);
 z=350*((scx+scy)/2);
 velocity=new PVector(vx, vy, vz);
 gravity=new PVector(0, 0, 0);
for (int i=0;i<28;i++) {
 punteggio1[i]=0;punteggio2[i]=0;
 }
 vento=new PVector(random(-20, 20), 0, 0);
 fire=0;
 mill=millis();
 colpo=1;
 serie=1;
 giocatore=1;
 
 bersagliov.z=-1000*((scx+scy)/2);
  // The rounds are tested from last to first so that one call advances only one step; tested in
  // the other order, turn would cascade from 1 to 4 in a single call.
  if ((tipogioco==3))
  {
  if ((turn==3))
  {turn=4;
  torneo4();}
  if ((turn==2)) 
  {turn=3;
  torneo3();}
  
  if (turn==1)
  {turn=2; 
  torneo2();}
 
 }

  // Ordinary matches return to the main menu; tournament rounds go on to the screen set by the
  // torneo method.
  if (tipogioco<3) 
menu=1;

 }
 
 /**
  * Full reset of match, arrows and tournament round, ending at the main menu.
  */
 public void reset3() {

 cam=0;
 camera(width/2.0f, height/2.0f, (height/2.0f) / tan(PI/6), (width/2.0f), (height/2.0f), 0, 0, 1, 0);
 
 anglex=0;
 angley=PI;
 x=random(415*scx, 425*scx);
 y=random(245*scy, 255*scy);
 z=350*((scx+scy)/2);
 velocity=new PVector(vx, vy, vz);
 gravity=new PVector(0, 0, 0);
for (int i=0;i<28;i++) {
 punteggio1[i]=0;punteggio2[i]=0;
 }
 vento=new PVector(random(-20, 20), 0, 0);
 fire=0;
 mill=millis();
 colpo=1;
 serie=1;
 giocatore=1;
turn=1;
carico=0;
location=new PVector(411*scx,256*scy,350*((scx+scy)/2));
location2=new PVector(60*scx,200*scy,0);
location3=new PVector(80*scx,200*scy,0);
 bersagliov.z=-1000*((scx+scy)/2);
 
mill=millis();
menu=1;
 }
 

 public void score() {
 sound2();

if (colpo==1) {
// Rings are 24*ms wide: a hit under 24 scores 10, then 8, 6 and 4, and anything out to the 120*ms
// hit radius scores 2.
if  (sqrt( sq(bersagliov.x-location.x) + sq(bersagliov.y-location.y) )<24*(scx+scy)/2) {
 score=10;
 }
else
 if  (sqrt( sq(bersagliov.x-location.x) + sq(bersagliov.y-location.y) )<48*(scx+scy)/2) {
 score=8;}
 else
 if  (sqrt( sq(bersagliov.x-location.x) + sq(bersagliov.y-location.y) )<72*(scx+scy)/2) {
 score=6;}
 else
 if  (sqrt( sq(bersagliov.x-location.x) + sq(bersagliov.y-location.y) )<96*(scx+scy)/2) {
 score=4;}
 else
 score=2;
 }
 if (colpo==2) {
 if  (sqrt( sq(bersagliov.x-location2.x) + sq(bersagliov.y-location2.y) )<24*(scx+scy)/2) {
 score=10;
 }
else
 if  (sqrt( sq(bersagliov.x-location2.x) + sq(bersagliov.y-location2.y) )<48*(scx+scy)/2) {
 score=8;}
 else
 if  (sqrt( sq(bersagliov.x-location2.x) + sq(bersagliov.y-location2.y) )<72*(scx+scy)/2) {
 score=6;}
 else
 if  (sqrt( sq(bersagliov.x-location2.x) + sq(bersagliov.y-location2.y) )<96*(scx+scy)/2) {
 score=4;}
 else
 score=2;
 }
 
 if (colpo==3) {
 if  (sqrt( sq(bersagliov.x-location3.x) + sq(bersagliov.y-location3.y) )<24*(scx+scy)/2) {
 score=10;
 }
else
 if  (sqrt( sq(bersagliov.x-location3.x) + sq(bersagliov.y-location3.y) )<48*(scx+scy)/2) {
 score=8;}
 else
 if  (sqrt( sq(bersagliov.x-location3.x) + sq(bersagliov.y-location3.y) )<72*(scx+scy)/2) {
 score=6;}
 else
 if  (sqrt( sq(bersagliov.x-location3.x) + sq(bersagliov.y-location3.y) )<96*(scx+scy)/2) {
 score=4;}
 else
 score=2;
 }
 if (serie<10) {
 // Example: round 2, arrow 3 goes into slot 3+3-1 = 5, and its points are added to slot 27.
 if (giocatore==1) {punteggio1[colpo+(serie-1)*3-1]=score;punteggio1[27]=punteggio1[27]+score;}
 if (giocatore==2) {punteggio2[colpo+(serie-1)*3-1]=score;punteggio2[27]=punteggio2[27]+score;}
 
 } 
 }
 
 /**
  * Each sound method plays only while the sound option dati[4] is 1.
  */
 public void sound(){
 if (PApplet.parseInt(dati[4])==1){
player.setMediaFile("click.mp3"); 
player.start();
 }

 }
 
 public void sound1(){
if (PApplet.parseInt(dati[4])==1){
player.setMediaFile("fire.mp3"); 
player.start();
}

 }
 
 public void sound2(){
if (PApplet.parseInt(dati[4])==1){
player.setMediaFile("centro.mp3"); 
player.start();
 }
 }
 
 
 public void torneo(){
 int[] tabeapp={1,2,3,4,5,6,7,8,9,10};
 float a;
 for (int i=0;i<8;i++)
 {
// Draws eight distinct opponents from ten by taking a random position and cutting it out of
// tabeapp, so two opponents sit out.
a=random(tabeapp.length);
tabe[i]=tabeapp[PApplet.parseInt(a)];
tabeapp=concat(subset(tabeapp, 0,PApplet.parseInt(a)),subset(tabeapp,PApplet.parseInt(1+a)));

}

 // The player replaces a random one of the eight, so only seven opponents remain.
 a=random(8);
 tabe[PApplet.parseInt(a)]=0;
 
 io=PApplet.parseInt(a);
 // Pairs are adjacent slots (0,1), (2,3) and so on, so io 3 faces tu 2.
 if ((io==0)||(io==2)||(io==4)||(io==6)) tu=io+1; else tu=io-1; 
 mill=millis();
 menu=10;

}


public void torneo2(){
// Each other pair's winner is picked at random from its two slots; the player's pair is forced to
// the player, since this runs only after a win.
tabe1[0]=tabe[PApplet.parseInt(random(0,2))];
tabe1[1]=tabe[PApplet.parseInt(random(2,4))];
tabe1[2]=tabe[PApplet.parseInt(random(4,6))];
tabe1[3]=tabe[PApplet.parseInt(random(6,8))];
// io becomes the player's semifinal slot, and tu the partner in the same pair.
if ((io==0)||(io==1)) {tabe1[0]=0;io=0;tu=1;}
if ((io==2)||(io==3)) {tabe1[1]=0;io=1;tu=0;}
if ((io==4)||(io==5)) {tabe1[2]=0;io=2;tu=3;}
if ((io==6)||(io==7)) {tabe1[3]=0;io=3;tu=2;}
// Each semifinalist, the player included, gains 1 rating point, and the player gains 500 money.
for (int i=0;i<4;i++) rating[tabe1[i]]++;
dati[1]=str(PApplet.parseInt(dati[1])+500);
mill=millis();
savedati();
menu=10;
}


public void torneo3(){
// Same scheme for the final: random winners, the player forced through, 5 rating points to each
// finalist and 1000 money.
tabe2[0]=tabe1[PApplet.parseInt(random(0,2))];
tabe2[1]=tabe1[PApplet.parseInt(random(2,4))];
if ((io==0)||(io==1)) {tabe2[0]=0;io=0;tu=1;}
if ((io==2)||(io==3)) {tabe2[1]=0;io=1;tu=0;}
for (int i=0;i<2;i++) rating[tabe2[i]]=rating[tabe2[i]]+5;
dati[1]=str(PApplet.parseInt(dati[1])+1000);
mill=millis();
savedati();
menu=10;
}

public void torneo4(){

// Winning the final adds 10 rating points and 3000 money, then shows the tournament win screen.
rating[0]=rating[0]+10;
dati[1]=str(PApplet.parseInt(dati[1])+3000);

mill=millis();
savedati();
menu=11;

}

/**
 * Points the vane by the wind's sign; a wind of exactly 0 leaves the previous direction.
 */
public void vento(){
if (vento.x>0) ventoapp1=0;
if (vento.x<0) ventoapp1=PI;

}
PImage intro,menuimage,pufire,pustrain;

/**
 * Shows the intro for five seconds from mill, then moves to the main menu.
 */
public void intro() {
image(intro, 0*scx, 0*scy,width,height);
if((millis()-mill)>5000)

{menu=1;
mill=millis();
}
}
public void menu() {
image(menuimage, 0*scx, 0*scy,width,height);
}
public void impostazioni() {
fill(150,150,150);
image(impostazioni, 0*scx, 0*scy,width,height); 
fill(255);
textSize(PApplet.parseInt(12 * (scx+scy)/2));
textAlign(3);
if (PApplet.parseInt(dati[5])==1) {
ellipse(61*scx,163*scy,30*scx,31*scy);  
}
if (PApplet.parseInt(dati[6])==1) {
ellipse(67*scx,226*scy,30*scx,31*scy); 
}
if (PApplet.parseInt(dati[7])==1) {
ellipse(74*scx,292*scy,30*scx,31*scy); 
}
if (PApplet.parseInt(dati[4])==1) {
ellipse(361*scx,288*scy,30*scx,31*scy); 
}
fill(0);
textSize(PApplet.parseInt(14 * (scx+scy)/2));
// Shows the stored calibration next to the current live reading in brackets, for comparison.
text(corincli+"("+PApplet.parseInt(accelData[0])+")", 354*scx, 165*scy);
}

public void scrivitab() {
image(tabscore,  0*scx, 0*scy,width,height); 
int appoggio=0;
fill(0);
stroke(0);

textSize(PApplet.parseInt(18 * (scx+scy)/2));
 text("PLAYER 1:",  200*scx, 140*scy); 
 text("1° Round:", 200*scx, 185*scy);
 text("2° Round:", 200*scx, 205*scy);
 text("3° Round:", 200*scx, 225*scy);
 text("TOTAL SCORE:",200*scx, 380*scy);  
 text(giocatori[0]+" ("+rating[0]+")", 385*scx,140*scy  );
 text(punteggio1[0]+"-"+punteggio1[1]+"-"+punteggio1[2], 385*scx, 185*scy);
 text(punteggio1[3]+"-"+punteggio1[4]+"-"+punteggio1[5], 385*scx, 205*scy);
 text(punteggio1[6]+"-"+punteggio1[7]+"-"+punteggio1[8], 385*scx, 225*scy);
 // Slots 0 to 26 are summed, which leaves out the running total in slot 27 and so matches it.
 for (int i=0;i<27;i++)
 appoggio=appoggio+punteggio1[i];
 text(appoggio, 385*scx, 380*scy);
  appoggio=0;
if (tipogioco>0)  
{if (tipogioco==2)
{ text("PLAYER 2: Computer", 580*scx, 140*scy);
}
if (tipogioco==1)
{text("PLAYER 2", 615*scx, 140*scy);
}

if (tipogioco==3)
{
  if (turn==1)
{   text(giocatori[tabe[tu]]+" ("+rating[tabe[tu]]+")", 615*scx, 140*scy);

}
 if (turn==2)
 { 
 text(giocatori[tabe1[tu]]+" ("+rating[tabe1[tu]]+")", 615*scx, 140*scy);
 }
 if (turn==3)
 { 
 text(giocatori[tabe2[tu]]+" ("+rating[tabe2[tu]]+")", 615*scx, 140*scy);
 }
 }
text(punteggio2[0]+"-"+punteggio2[1]+"-"+punteggio2[2], 615*scx, 185*scy);
 text(punteggio2[3]+"-"+punteggio2[4]+"-"+punteggio2[5], 615*scx, 205*scy);
 text(punteggio2[6]+"-"+punteggio2[7]+"-"+punteggio2[8], 615*scx, 225*scy);
 for (int i=0;i<27;i++)
 appoggio=appoggio+punteggio2[i];
text(appoggio, 615*scx, 380*scy);

}


}
/**
 * Shows the player's splash for three seconds, then hands the shot to the human screen or, for
 * player 2 against the computer, the computer screen.
 */
public void player() {
if (giocatore==1)
image(player1,  0*scx, 0*scy,width,height); 
if (giocatore==2)
image(player2,  0*scx, 0*scy,width,height); 
if((millis()-mill)>3000)

{if (giocatore==1)
 { 
 menu=2;
 mill=millis();
 }
 if (giocatore==2)
 {
 if ((tipogioco==2)||(tipogioco==3))
 {menu=5;
 mill=millis();}
 else
 {menu=2;
 mill=millis();}
 
 }
}
}
  
public void youwin() {
image(youwin,  0*scx, 0*scy,width,height); 
textSize(25 * (scx+scy)/2);
textAlign(3); 
fill(255);
// turn is still the round just won, so 1 matches the 500 and 2 the 1000 that torneo2 and torneo3
// pay when reset2() runs.
if (turn==1)
text("YOU WIN € 500", 500*scx, 340*scy);
if (turn==2)
text("YOU WIN € 1000", 500*scx, 340*scy);
if((millis()-mill)>3000)
{
mill=millis();
 reset2();
}
 }
 
public void youlose() {
image(youlose,  0*scx, 0*scy,width,height); 
if((millis()-mill)>3000)
{
mill=millis();
reset3();
}
}

/**
 * Until a round is played, tabe1 and tabe2 hold index 11, so those slots show the placeholder name
 * with rating 0.
 */
public void tabellone() {
image(tabellone,  0*scx, 0*scy,width,height); 
fill(0);

textSize(PApplet.parseInt(18 * (scx+scy)/2));
textAlign(3); 
text(giocatori[tabe[0]]+"("+rating[tabe[0]]+")",145*scx,130*scy); 
text(giocatori[tabe[1]]+"("+rating[tabe[1]]+")",145*scx,164*scy); 
text(giocatori[tabe[2]]+"("+rating[tabe[2]]+")",145*scx,206*scy); 
text(giocatori[tabe[3]]+"("+rating[tabe[3]]+")",145*scx,240*scy); 
 text(giocatori[tabe[4]]+"("+rating[tabe[4]]+")",145*scx,293*scy); 
 text(giocatori[tabe[5]]+"("+rating[tabe[5]]+")",145*scx,325*scy); 
 text(giocatori[tabe[6]]+"("+rating[tabe[6]]+")",145*scx,370*scy); 
 text(giocatori[tabe[7]]+"("+rating[tabe[7]]+")",145*scx,400*scy); 

text(giocatori[tabe1[0]]+"("+rating[tabe1[0]]+")",410*scx,173*scy); 
 text(giocatori[tabe1[1]]+"("+rating[tabe1[1]]+")",410*scx,206*scy); 
 text(giocatori[tabe1[2]]+"("+rating[tabe1[2]]+")",410*scx,334*scy); 
 text(giocatori[tabe1[3]]+"("+rating[tabe1[3]]+")",410*scx,368*scy); 
 
 text(giocatori[tabe2[0]]+"("+rating[tabe2[0]]+")",650*scx,256*scy); 
 text(giocatori[tabe2[1]]+"("+rating[tabe2[1]]+")",650*scx,288*scy); 

}

public void youwintournement() {
 

image(youwin,  0*scx, 0*scy,width,height); 
textSize(25 * (scx+scy)/2);
textAlign(3); 
fill(255);
text("YOU WIN € 3000", 500*scx, 340*scy);

if((millis()-mill)>3000)

{

mill=millis();
tipogioco=0;
turn=1;
 reset3();
 
}

 }
PImage market,setweapon;

public void market() {
image(market,  0*scx, 0*scy,width,height); 
textSize(8 * (scx+scy)/2);
textAlign(3); 
fill(255);
text("My Money: € "+dati[1]+"   My Rating: "+rating[0], 410*scx, 170*scy,120*(scx+scy)/2);

// ventoapp is the page number here, stepped by whole units from 0, so the equality tests are
// exact.
if (ventoapp==0){
weapon=loadImage("arco1.png");
text("Power:60 Pounds     Weight:1800 gr     Extension=29''    Materials=Alu/Carbon", 410*scx, 280*scy,120*(scx+scy)/2);
text("Price: Free", 300*scx, 200*scy,120*(scx+scy)/2);
}

if (ventoapp==1){
weapon=loadImage("mirino.png");
text("View Finder with Precision Regulator", 410*scx, 330*scy,120*(scx+scy)/2);
text("Price: € 10.000   Rating>5", 360*scx, 200*scy,120*(scx+scy)/2);
}

if (ventoapp==2){
weapon=loadImage("arco2.png");
text("Power:70 Pounds     Weight:2000 gr     Extension=29''    Materials=Alu/Carbon", 410*scx, 280*scy,120*(scx+scy)/2);
text("Price: € 20.000   Rating>10", 330*scx, 200*scy,120*(scx+scy)/2);
}

if (ventoapp==3){
weapon=loadImage("arco3.png");
text("Power:70 Pounds     Weight:1700 gr     Extension=29''    Materials=Carbon/Carbon", 410*scx, 280*scy,120*(scx+scy)/2);
text("Price: € 30.000   Rating>20", 330*scx, 200*scy,120*(scx+scy)/2);
}
if (ventoapp==4){
weapon=loadImage("arco4.png");
text("Power:80 Pounds     Weight:2100 gr     Extension=29''    Materials=Alu/Carbon", 410*scx, 280*scy,120*(scx+scy)/2);
text("Price: € 40.000   Rating>30", 330*scx, 200*scy,120*(scx+scy)/2);
}
if (ventoapp==5){
weapon=loadImage("arco5.png");
text("Power:90 Pounds     Weight:1700 gr     Extension=29''    Materials=Carbon/Carbon", 410*scx, 280*scy,120*(scx+scy)/2);
text("Price: € 50.000   Rating>40", 330*scx, 200*scy,120*(scx+scy)/2);
}

if (ventoapp==6){
weapon=loadImage("freccia1.png");
text("Rod: 8 mm        Weight:25 gr     Length=30''    Materials=Wood", 410*scx, 280*scy,120*(scx+scy)/2);
text("Price: Free", 330*scx, 200*scy,120*(scx+scy)/2);
}
if (ventoapp==7){
weapon=loadImage("freccia2.png");
text("Rod: 8 mm        Weight:20 gr     Length=30''    Materials=Alu", 410*scx, 280*scy,120*(scx+scy)/2);
text("Price: 5.000   Rating>15", 330*scx, 200*scy,120*(scx+scy)/2);
}
if (ventoapp==8){
weapon=loadImage("freccia3.png");
text("Rod: 7 mm        Weight:18 gr     Length=30''    Materials=Alu", 410*scx, 280*scy,120*(scx+scy)/2);
text("Price: 10.000   Rating>25", 330*scx, 200*scy,120*(scx+scy)/2);
}
if (ventoapp==9){
weapon=loadImage("freccia4.png");
text("Rod: 6 mm        Weight:17 gr     Length=30''    Materials=Carbon", 410*scx, 280*scy,120*(scx+scy)/2);
text("Price: 15.000   Rating>35", 330*scx, 200*scy,120*(scx+scy)/2);
}
if (ventoapp==10){
weapon=loadImage("freccia5.png");
text("Rod: 6 mm        Weight:15 gr     Length=30''    Materials=Carbon", 410*scx, 280*scy,120*(scx+scy)/2);
text("Price: 20.000   Rating>45", 330*scx, 200*scy,120*(scx+scy)/2);
}
// The sight image on page 1 uses a different shape of box from the bow and arrow images.
if (ventoapp==1)
image(weapon, 262*scx, 165*scy,280*scx,221*scy); 
else
image(weapon,  200*scx, 165*scy,430*scx,137*scy); 

 }


public void setweapon() {
image(setweapon,  0*scx, 0*scy,width,height); 
textSize(8 * (scx+scy)/2);
textAlign(3); 
fill(255);
// Green marks an owned item and red an unowned one; a white inner dot then marks the equipped bow,
// arrow and switched-on sight.
if (PApplet.parseInt(dati[20])==1) 
{fill(0,255,0);ellipse(46*scx,145*scy,29*scx,30*scy);}
else {fill(255,0,0);ellipse(46*scx,145*scy,29*scx,30*scy);}
if (PApplet.parseInt(dati[21])==1) 
{fill(0,255,0);ellipse(49*scx,197*scy,29*scx,30*scy);}
else {fill(255,0,0);ellipse(49*scx,197*scy,29*scx,30*scy);}
if (PApplet.parseInt(dati[22])==1) 
{fill(0,255,0);ellipse(52*scx,248*scy,29*scx,30*scy);}
else {fill(255,0,0);ellipse(52*scx,248*scy,29*scx,30*scy);}
if (PApplet.parseInt(dati[23])==1) 
{fill(0,255,0);ellipse(55*scx,302*scy,29*scx,30*scy);}
else {fill(255,0,0);ellipse(55*scx,302*scy,29*scx,30*scy);}
if (PApplet.parseInt(dati[24])==1) 
{fill(0,255,0);ellipse(57*scx,354*scy,29*scx,30*scy);}
else {fill(255,0,0);ellipse(57*scx,354*scy,29*scx,30*scy);}

if (PApplet.parseInt(dati[25])==1) 
{fill(0,255,0);ellipse(358*scx,145*scy,29*scx,30*scy);}
else {fill(255,0,0);ellipse(358*scx,145*scy,29*scx,30*scy);}
if (PApplet.parseInt(dati[26])==1) 
{fill(0,255,0);ellipse(359*scx,196*scy,29*scx,30*scy);}
else {fill(255,0,0);ellipse(359*scx,196*scy,29*scx,30*scy);}
if (PApplet.parseInt(dati[27])==1) 
{fill(0,255,0);ellipse(359*scx,248*scy,29*scx,30*scy);}
else {fill(255,0,0);ellipse(359*scx,248*scy,29*scx,30*scy);}
if (PApplet.parseInt(dati[28])==1) 
{fill(0,255,0);ellipse(360*scx,302*scy,29*scx,30*scy);}
else {fill(255,0,0);ellipse(360*scx,302*scy,29*scx,30*scy);}
if (PApplet.parseInt(dati[29])==1) 
{fill(0,255,0); ellipse(360*scx,355*scy,29*scx,30*scy);}
  else {fill(255,0,0); ellipse(360*scx,355*scy,29*scx,30*scy);}
 if (PApplet.parseInt(dati[30])==1) 
{fill(0,255,0);ellipse(637*scx,144*scy,29*scx,30*scy);}
else {fill(255,0,0);ellipse(637*scx,144*scy,29*scx,30*scy);}


  if (PApplet.parseInt(dati[31])==20) {
  fill(255);
  ellipse(46*scx,145*scy,19*scx,20*scy);
  text("BOW", 580*scx, 220*scy,160*(scx+scy)/2);
  text("Power:60 Pounds", 580*scx, 230*scy,160*(scx+scy)/2);
  text("Weight:1800 gr", 580*scx, 240*scy,160*(scx+scy)/2);
  text("Extension=29''", 580*scx, 250*scy,160*(scx+scy)/2);
  text("Materials=Alu/Carbon", 580*scx, 260*scy,160*(scx+scy)/2);
  
  
  }
    if (PApplet.parseInt(dati[31])==21) {
    fill(255);
  ellipse(49*scx,197*scy,19*scx,20*scy);
  text("BOW", 580*scx, 220*scy,160*(scx+scy)/2);
  text("Power:70 Pounds", 580*scx, 230*scy,160*(scx+scy)/2);
  text("Weight:2000 gr", 580*scx, 240*scy,160*(scx+scy)/2);
  text("Extension=29''", 580*scx, 250*scy,160*(scx+scy)/2);
  text("Materials=Alu/Carbon", 580*scx, 260*scy,160*(scx+scy)/2);
      }
    if (PApplet.parseInt(dati[31])==22) {
    fill(255);
  ellipse(52*scx,248*scy,19*scx,20*scy);
  text("BOW", 580*scx, 220*scy,160*(scx+scy)/2);
  text("Power:70 Pounds", 580*scx, 230*scy,160*(scx+scy)/2);
  text("Weight:1700 gr", 580*scx, 240*scy,160*(scx+scy)/2);
  text("Extension=29''", 580*scx, 250*scy,160*(scx+scy)/2);
  text("Materials=Carbon/Carbon", 580*scx, 260*scy,160*(scx+scy)/2);
      }
    if (PApplet.parseInt(dati[31])==23) {
    fill(255);
  ellipse(55*scx,302*scy,19*scx,20*scy);
  text("BOW", 580*scx, 220*scy,160*(scx+scy)/2);
  text("Power:80 Pounds", 580*scx, 230*scy,160*(scx+scy)/2);
  text("Weight:2100 gr", 580*scx, 240*scy,160*(scx+scy)/2);
  text("Extension=29''", 580*scx, 250*scy,160*(scx+scy)/2);
  text("Materials=Alu/Carbon", 580*scx, 260*scy,160*(scx+scy)/2);
      }
    if (PApplet.parseInt(dati[31])==24) {
    fill(255);
  ellipse(57*scx,354*scy,19*scx,20*scy);
  text("BOW", 580*scx, 220*scy,160*(scx+scy)/2);
  text("Power:90 Pounds", 580*scx, 230*scy,160*(scx+scy)/2);
  text("Weight:1700 gr", 580*scx, 240*scy,160*(scx+scy)/2);
  text("Extension=29''", 580*scx, 250*scy,160*(scx+scy)/2);
  text("Materials=Carbon/Carbon", 580*scx, 260*scy,160*(scx+scy)/2);
      }
      if (PApplet.parseInt(dati[32])==25) {
  fill(255);
  ellipse(358*scx,145*scy,19*scx,20*scy);
  text("ARROW", 580*scx, 280*scy,160*(scx+scy)/2);
  text("Rod: 8 mm", 580*scx, 290*scy,160*(scx+scy)/2);
  text("Weight:25 gr", 580*scx, 300*scy,160*(scx+scy)/2);
  text("Length=30''", 580*scx, 310*scy,160*(scx+scy)/2);
  text("Materials=Wood", 580*scx, 320*scy,160*(scx+scy)/2);
    }  
      if (PApplet.parseInt(dati[32])==26) {
  fill(255);
  ellipse(359*scx,196*scy,19*scx,20*scy);
  text("ARROW", 580*scx, 280*scy,160*(scx+scy)/2);
  text("Rod: 8 mm", 580*scx, 290*scy,160*(scx+scy)/2);
  text("Weight:20 gr", 580*scx, 300*scy,160*(scx+scy)/2);
  text("Length=30''", 580*scx, 310*scy,160*(scx+scy)/2);
  text("Materials=Alu", 580*scx, 320*scy,160*(scx+scy)/2);
    }
      if (PApplet.parseInt(dati[32])==27) {
  fill(255);
  ellipse(359*scx,248*scy,19*scx,20*scy);
  text("ARROW", 580*scx, 280*scy,160*(scx+scy)/2);
  text("Rod: 7 mm", 580*scx, 290*scy,160*(scx+scy)/2);
  text("Weight:18 gr", 580*scx, 300*scy,160*(scx+scy)/2);
  text("Length=30''", 580*scx, 310*scy,160*(scx+scy)/2);
  text("Materials=Alu", 580*scx, 320*scy,160*(scx+scy)/2);
    }
      if (PApplet.parseInt(dati[32])==28) {
  fill(255);
  ellipse(360*scx,302*scy,19*scx,20*scy);
  text("ARROW", 580*scx, 280*scy,160*(scx+scy)/2);
  text("Rod: 6 mm", 580*scx, 290*scy,160*(scx+scy)/2);
  text("Weight:17 gr", 580*scx, 300*scy,160*(scx+scy)/2);
  text("Length=30''", 580*scx, 310*scy,160*(scx+scy)/2);
  text("Materials=Carbon", 580*scx, 320*scy,160*(scx+scy)/2);
    }
      if (PApplet.parseInt(dati[32])==29) {
  fill(255);
  ellipse(360*scx,355*scy,19*scx,20*scy);
  text("ARROW", 580*scx, 280*scy,160*(scx+scy)/2);
  text("Rod: 6 mm", 580*scx, 290*scy,160*(scx+scy)/2);
  text("Weight:15 gr", 580*scx, 300*scy,160*(scx+scy)/2);
  text("Length=30''", 580*scx, 310*scy,160*(scx+scy)/2);
  text("Materials=Carbon", 580*scx, 320*scy,160*(scx+scy)/2);
    }
   text("Weight Weapon: "+dati[34], 580*scx, 335*scy,160*(scx+scy)/2);
  text("Power Weapon: "+dati[35], 580*scx, 345*scy,160*(scx+scy)/2);
  
  if (PApplet.parseInt(dati[33])==1) {
  fill(255);
  ellipse(637*scx,144*scy,19*scx,20*scy);
  
    }

}
/**
 * The sketch fills the whole display and uses the 3D renderer that display() depends on.
 */
public int sketchWidth() { return displayWidth; }
public int sketchHeight() { return displayHeight; }
public String sketchRenderer() { return P3D; }
}
